/*
 * Scoped bus component interface whose nested Initializer builds an instance through
 * DaggerBusGraph, passing the application's component as the required Graph.
 */
package com.ralnotec.bus.di.component;

import com.ralnotec.bus.di.BusScope;
import com.ralnotec.sdk.NucleiApplication;

@BusScope
public interface BusGraph extends BusComponent {

    final class Initializer {
        public static BusGraph initialize() {
            return DaggerBusGraph
                    .builder()
                    .graph(NucleiApplication.getInstance().getComponent())
                    .build();
        }
    }
}
