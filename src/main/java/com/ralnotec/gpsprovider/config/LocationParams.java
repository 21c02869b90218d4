package com.ralnotec.gpsprovider.config;

import android.location.Criteria;

/** How precise a location is asked for. */
public enum LocationParams {
    /** The best the device offers, fine or coarse. */
    BEST_EFFORT(Criteria.NO_REQUIREMENT);

    private final int accuracy;

    LocationParams(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return accuracy;
    }
}
