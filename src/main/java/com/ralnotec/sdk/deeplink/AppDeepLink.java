package com.ralnotec.sdk.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A deep link of the app: the path after gonuclei://gonuclei that opens the screen or method. */
@DeepLinkSpec(prefix = {"gonuclei://gonuclei"})
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface AppDeepLink {
    String[] value();
}
