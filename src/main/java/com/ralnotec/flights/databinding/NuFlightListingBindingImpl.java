/*
 * Fills the listing binding from an inflated nu_flight_listing tree. Two static tables direct a
 * single walk of the tree: one table gives the view ids to their array slots, and the other says
 * where two layouts are included. The constructor casts each slot to its field, links the two
 * nested bindings, and marks everything dirty. The layout has no expressions of its own. So the
 * dirty flags, invalidation, lifecycle owner and pending-binding checks mostly hand work on to the
 * quick-filter bar and the sort-and-filter button. That way the nested bindings rebind and observe
 * along with this one.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFlightListingBindingImpl extends NuFlightListingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the size of the slot array that mapBindings fills: slots 0 to 32, which covers
        // every view and included binding below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The quick-filter bar layout is included inside the LinearLayout in slot 32, and its
        // binding goes in slot 19.
        sIncludes.setIncludes(32, 
            new java.lang.String[] {"nu_flight_quick_filter_bar"},
            new int[] {19},
            new int[] {R.layout.nu_flight_quick_filter_bar});
        // The sort-and-filter button layout is included inside the LinearLayout in slot 31, and
        // its binding goes in slot 25.
        sIncludes.setIncludes(31, 
            new java.lang.String[] {"nu_flight_sort_filter_button"},
            new int[] {25},
            new int[] {R.layout.nu_flight_sort_filter_button});
        // Views in this table are found by id. Slots 0, 18, 31 and 32 are missing because those
        // views are found by their binding tags. Slots 19 and 25 are missing because they hold the
        // included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flightlistingback, 1);
        sViewsWithIds.put(R.id.src_textview, 2);
        sViewsWithIds.put(R.id.journey_icon, 3);
        sViewsWithIds.put(R.id.depart_textView, 4);
        sViewsWithIds.put(R.id.journey_info_textview, 5);
        sViewsWithIds.put(R.id.passenger_count_textview, 6);
        sViewsWithIds.put(R.id.modify_textview, 7);
        sViewsWithIds.put(R.id.editsearchicon, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.loader_text_layout, 10);
        sViewsWithIds.put(R.id.loader_text, 11);
        sViewsWithIds.put(R.id.contentView, 12);
        sViewsWithIds.put(R.id.sliding_panel, 13);
        sViewsWithIds.put(R.id.left_pane_rv, 14);
        sViewsWithIds.put(R.id.right_pane_rv, 15);
        sViewsWithIds.put(R.id.errorView, 16);
        sViewsWithIds.put(R.id.listing_error_view, 17);
        sViewsWithIds.put(R.id.cta_bottom_view_ll, 20);
        sViewsWithIds.put(R.id.final_payable_amount, 21);
        sViewsWithIds.put(R.id.old_payable_amount_tv, 22);
        sViewsWithIds.put(R.id.break_up_fare_tv, 23);
        sViewsWithIds.put(R.id.order_info_Iv, 24);
        sViewsWithIds.put(R.id.two_way_proceed_button, 26);
        sViewsWithIds.put(R.id.bottom_cta_btn, 27);
        sViewsWithIds.put(R.id.flight_listing_search_view, 28);
        sViewsWithIds.put(R.id.flight_listing_search_box, 29);
        sViewsWithIds.put(R.id.view_touch_outside, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView32;

    public NuFlightListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 33-element array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private NuFlightListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are observed slots 0 and 1, which onFieldChange maps to the two
        // nested bindings. Each index comes from the tables above; for example, bottomCtaBtn is
        // bindings[27] because R.id.bottom_cta_btn maps to 27.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[27]
            , (com.ralnotec.sdk.views.NuTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (com.ralnotec.sdk.views.NuTextView) bindings[21]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            , (com.ralnotec.sdk.shimmer.ShimmerRecyclerView) bindings[14]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.ralnotec.sdk.views.NuTextView) bindings[22]
            , (com.ralnotec.flights.databinding.NuFlightQuickFilterBarBinding) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            , (com.ralnotec.sdk.shimmer.ShimmerLayout) bindings[18]
            , (com.ralnotec.sdk.shimmer.ShimmerRecyclerView) bindings[15]
            , (com.ralnotec.flights.view.CustomFadeSlidingPaneLayout) bindings[13]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[26]
            , (com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding) bindings[25]
            , (android.view.View) bindings[30]
            );
        // Linking each nested binding to this one sends its rebind requests through this binding,
        // so they run in the same pass.
        setContainedBinding(this.oneWayBottomQuickFilter);
        setContainedBinding(this.twoWaySortAndFilterButton);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // the tag is free for other uses afterwards.
        this.mboundView0.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        // The shimmer view sits in slot 18 but is not in the id table, so it was found by its tag,
        // and that tag is cleared here too.
        this.quickFilterShimmerView.setTag(null);
        // This records the binding on the root view, so a later bind() or getBinding() call on
        // that root returns this instance instead of a new one.
        setRootTag(root);
        // This first invalidation schedules the initial pass that binds the nested layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: flag 0x4 means a full rebind and replaces any
                // smaller pending change.
                mDirtyFlags = 0x4L;
        }
        // Invalidating only this binding would leave the nested layouts unbound, because each
        // keeps its own dirty flags.
        oneWayBottomQuickFilter.invalidateAll();
        twoWaySortAndFilterButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the writers use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oneWayBottomQuickFilter.hasPendingBindings()) {
            return true;
        }
        if (twoWaySortAndFilterButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so this returns false for every variableId.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that any LiveData observed by the nested layouts follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        oneWayBottomQuickFilter.setLifecycleOwner(lifecycleOwner);
        twoWaySortAndFilterButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slot numbers from the constructor count: 0 is the
        // quick-filter bar and 1 is the sort button. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayBottomQuickFilter((com.ralnotec.flights.databinding.NuFlightQuickFilterBarBinding) object, fieldId);
            case 1 :
                return onChangeTwoWaySortAndFilterButton((com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayBottomQuickFilter(com.ralnotec.flights.databinding.NuFlightQuickFilterBarBinding OneWayBottomQuickFilter, int fieldId) {
        // Only a whole-binding change marks this binding dirty. Other field ids return false, so
        // they do not start a rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTwoWaySortAndFilterButton(com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding TwoWaySortAndFilterButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound directly, so each pass only runs the pending bindings of
        // the two nested layouts.
        executeBindingsOn(oneWayBottomQuickFilter);
        executeBindingsOn(twoWaySortAndFilterButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneWayBottomQuickFilter
        flag 1 (0x2L): twoWaySortAndFilterButton
        flag 2 (0x4L): null
    flag mapping end*/
}
