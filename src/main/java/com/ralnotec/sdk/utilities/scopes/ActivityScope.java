package com.ralnotec.sdk.utilities.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** Objects that live as long as a module's screen graph. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
