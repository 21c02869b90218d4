/*
 * Activity-scoped interface with no methods; Initializer returns a new anonymous implementation
 * each call.
 */
package com.ralnotec.fluttercore.di;

import com.ralnotec.sdk.utilities.scopes.ActivityScope;

@ActivityScope
public interface FlutterCoreGraph {

    final class Initializer {

        public static FlutterCoreGraph initialize() {
            return new FlutterCoreGraph() {
            };
        }
    }
}
