/*
 * Concrete binding for the e-ticket layout. It has no includes and no variables, so its only job
 * is to locate the root FrameLayout and the sixteen id-tagged views and hand them to the parent's
 * final fields. mapBindings fills a seventeen-slot array from sViewsWithIds, and the private
 * constructor casts each slot. invalidateAll then schedules a pass that only clears mDirtyFlags.
 * hasPendingBindings therefore turns false after the first pass and stays false unless
 * invalidateAll is called again.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.R;

public class NuControllerETicketBindingImpl extends NuControllerETicketBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and works only from ids and
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values 1 to 16 are the array slots for each id. Slot 0 is kept for the root, which is
        // why the array size passed below is 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.ticket_sold_by_view, 2);
        sViewsWithIds.put(R.id.fl_container_depart_flight_info, 3);
        sViewsWithIds.put(R.id.fl_container_return_flight_info, 4);
        sViewsWithIds.put(R.id.ll_cancelled_travellers, 5);
        sViewsWithIds.put(R.id.cancelled_travellers_label_tv, 6);
        sViewsWithIds.put(R.id.fl_container_depart_cancellation, 7);
        sViewsWithIds.put(R.id.fl_container_return_cancellation, 8);
        sViewsWithIds.put(R.id.amount_summary_rv, 9);
        sViewsWithIds.put(R.id.add_on_products_label_tv, 10);
        sViewsWithIds.put(R.id.linear_addon_list_info, 11);
        sViewsWithIds.put(R.id.ll_download_btn, 12);
        sViewsWithIds.put(R.id.btn_download_e_ticket, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.error_view, 15);
        sViewsWithIds.put(R.id.no_content_view, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NuControllerETicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NuControllerETicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots are registered, matching the
        // onFieldChange below that returns false for any input.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.ralnotec.flights.view.FlightsTicketSoldByView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, after every field is set, so the scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists; setting it to 0x1 reduces the all-ones start value to a
                // single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to views. The pass takes and clears the flags under the lock so the binding
     * reports no pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
