package com.ralnotec.sdk.vitallibs.utils;

import java.util.List;
import java.util.Objects;

public final class Preconditions {

    private Preconditions() {
    }

    /** The list, which an adapter needs to have: null is refused. */
    public static <T> List<T> assertListData(List<T> list) {
        return Objects.requireNonNull(list, "list data");
    }
}
