/*
 * Holds one process-wide instance of the flights module. The first initialize call builds it,
 * creating the dependency graph and a RecentSearchRepository over the application context from
 * NucleiApplication.
 */
package com.ralnotec.flights.application;

import com.ralnotec.flights.di.component.FlightsGraph;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.db.RecentSearchRepository;

/**
 * The flights module: its graph, built once when NucleiApplication starts the modules, and the
 * store of the recent flight searches.
 */
public class FlightsApplication {

    private static FlightsApplication instance;

    private final FlightsGraph component;
    private final RecentSearchRepository recentSearchRepository;

    private FlightsApplication() {
        component = FlightsGraph.Initializer.initialize();
        recentSearchRepository = new RecentSearchRepository(NucleiApplication.getInstanceContext());
    }

    /**
     * Returns null until initialize has run, so callers rely on that call coming first.
     */
    public static FlightsApplication getInstance() {
        return instance;
    }

    /**
     * Later calls find the instance already set and do nothing, so the graph and repository are
     * created once.
     */
    public static void initialize() {
        if (instance == null) {
            instance = new FlightsApplication();
        }
    }

    public FlightsGraph component() {
        return component;
    }

    public RecentSearchRepository getRecentSearchRepository() {
        return recentSearchRepository;
    }
}
