package com.ralnotec.hotels.data;

/**
 * Values the hotels screens share while the program runs: the most guests a room may hold, from
 * the server's config (key "mra").
 */
public class GlobalVariables {

    private static final GlobalVariables INSTANCE = new GlobalVariables();

    private int maxAdultCount;

    private GlobalVariables() {
    }

    public static GlobalVariables getInstance() {
        return INSTANCE;
    }

    public int getMaxAdultCount() {
        return maxAdultCount;
    }

    public void setMaxAdultCount(int maxAdultCount) {
        this.maxAdultCount = maxAdultCount;
    }
}
