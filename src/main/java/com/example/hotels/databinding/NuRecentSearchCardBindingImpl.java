/*
 * Binds one recent-search card. setHotelSearch or setVariable stores a HotelSearch, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then writes the search's location and date range
 * into the two NuTextViews. mDirtyFlags is guarded by synchronized(this) and shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuRecentSearchCardBindingImpl extends NuRecentSearchCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the bindings array is found by this view id. Slots 1 and 2 are the tagged text
        // views and slot 0 is the root.
        sViewsWithIds.put(R.id.layout_recent_search, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuRecentSearchCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, which is the highest index used, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuRecentSearchCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views that carry bound values have their tags cleared; layout_recent_search,
        // found by id, is left alone.
        this.recentLocationText.setTag(null);
        this.recentDatesText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; any nonzero value makes executeBindings rewrite
                // both texts.
                mDirtyFlags = 0x2L;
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
        if (BR.hotelSearch == variableId) {
            setHotelSearch((com.ralnotec.hotels.model.HotelSearch) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotelSearch(@Nullable com.ralnotec.hotels.model.HotelSearch HotelSearch) {
        this.mHotelSearch = HotelSearch;
        synchronized(this) {
            // Bit 0x1 records the new search, and the field is assigned before the flag so the
            // rebind reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hotelSearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered (local field count 0), so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setter that runs during the bind sets a
            // fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.model.HotelSearch hotelSearch = mHotelSearch;
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentLocationText, hotelSearch != null ? hotelSearch.getLocation() : null);
            // The range is shown only when both dates exist. For example, date strings A and B
            // give "A - B", while a missing to-date gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentDatesText, hotelSearch != null && hotelSearch.getFromDate() != null && hotelSearch.getToDate() != null ? hotelSearch.getFromDateStr() + " - " + hotelSearch.getToDateStr() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
