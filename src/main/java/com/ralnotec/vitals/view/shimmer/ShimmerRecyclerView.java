package com.ralnotec.vitals.view.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The same list as {@link com.ralnotec.sdk.shimmer.ShimmerRecyclerView}, under the name some layouts use. */
public class ShimmerRecyclerView extends com.ralnotec.sdk.shimmer.ShimmerRecyclerView {

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
