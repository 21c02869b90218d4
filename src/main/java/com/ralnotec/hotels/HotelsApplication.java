package com.ralnotec.hotels;

import com.ralnotec.hotels.di.component.HotelsGraph;

/**
 * The hotels module's hold on the running program: its dependency graph, built once at start.
 */
public class HotelsApplication {

    private static HotelsApplication instance;

    private final HotelsGraph component;

    private HotelsApplication() {
        component = HotelsGraph.Initializer.initialize();
    }

    public static HotelsApplication getInstance() {
        return instance;
    }

    /** Only the first call builds the graph; until then getInstance() returns null. */
    public static void initialize() {
        if (instance == null) {
            instance = new HotelsApplication();
        }
    }

    public HotelsGraph getComponent() {
        return component;
    }
}
