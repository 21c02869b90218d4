/*
 * Marks an activity class or method as a flights deep-link target. CLASS retention keeps the
 * annotation in class files for annotation processing, but not at run time.
 */
package com.ralnotec.flights.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A flights deep link: the path under gonuclei://gonuclei/flights.
 */
@DeepLinkSpec(prefix = {"gonuclei://gonuclei/flights"})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface FlightsDeepLink {
    String[] value();
}
