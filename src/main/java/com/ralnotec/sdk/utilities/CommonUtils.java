package com.ralnotec.sdk.utilities;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** The image address with the ".png" the servers' icons carry. */
    public static String getPngAppendUrl(String url) {
        return url.concat(".png");
    }
}
