/*
 * Marks classes or methods as deep-link targets under the hotels prefix. CLASS retention keeps the
 * annotation for the build-time processor only, not for reflection at runtime.
 */
package com.ralnotec.hotels.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A hotels deep link: the path under gonuclei://gonuclei/hotels.
 */
@DeepLinkSpec(prefix = {"gonuclei://gonuclei/hotels"})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface HotelDeepLink {
    String[] value();
}
