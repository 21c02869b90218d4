package com.ralnotec.sdk.vitallibs.utils;

import java.util.ArrayList;
import java.util.List;

public final class Preconditions {

    private Preconditions() {
    }

    /** The list itself, or an empty list for null, so adapters can always count it. */
    public static <T> List<T> assertListData(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
