/*
 * Swaps between a placeholder adapter and the caller's adapter. While placeholders show,
 * setAdapter only remembers the real adapter, and hideShimmerAdapter installs it. Callers set the
 * placeholder layout before showShimmerAdapter, because each show builds its adapter from the
 * layout id current at that moment.
 */
package com.ralnotec.sdk.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows placeholder rows (a layout of the caller's) while its content loads, then
 * its own adapter again.
 */
public class ShimmerRecyclerView extends RecyclerView {

    /**
     * The number of placeholder rows shown while content loads.
     */
    private static final int PLACEHOLDER_ROWS = 10;

    /**
     * Zero means no layout was set; the placeholder adapter then reports no rows rather than
     * inflating id 0.
     */
    private int placeholderLayout;
    /**
     * The last adapter passed to setAdapter, which may be null. It is what hideShimmerAdapter
     * restores.
     */
    private Adapter<?> actualAdapter;
    private boolean showingShimmer;

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimLayoutReference(int layoutId) {
        placeholderLayout = layoutId;
    }

    public void showShimmerAdapter() {
        // The flag is set first, so any setAdapter call during loading only stores its adapter.
        showingShimmer = true;
        super.setAdapter(new PlaceholderAdapter(placeholderLayout));
    }

    public void hideShimmerAdapter() {
        showingShimmer = false;
        // If setAdapter was never called, this installs null and leaves the list empty.
        super.setAdapter(actualAdapter);
    }

    /** The content adapter; while placeholders show, it takes over when they are hidden. */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        // The superclass call is skipped while placeholders show, so a content adapter arriving
        // mid-load does not replace them early.
        if (!showingShimmer) {
            super.setAdapter(adapter);
        }
    }

    private static final class PlaceholderAdapter extends Adapter<ViewHolder> {
        private final int layoutId;

        PlaceholderAdapter(int layoutId) {
            this.layoutId = layoutId;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new ViewHolder(row) {
            };
        }

        /**
         * Nothing is bound, so every row shows the placeholder layout as inflated.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return layoutId == 0 ? 0 : PLACEHOLDER_ROWS;
        }
    }
}
