/*
 * Concrete binding that pushes JourneyDetailsModel.getTitle() into journeyTitle and leaves the
 * checkbox and list to callers. setDetail stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then swaps the flags out under the lock and rewrites the title when bit
 * 0x1 or the full-refresh bit 0x2 is set. Callers can also reach the setter through setVariable
 * with BR.detail, and the fragment bindings that include this layout call setDetail directly.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcJourneySegmentBindingImpl extends NuFcJourneySegmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_all, 2);
        // Slots 2 and 3 are found by id. Slots 0 and 1, the root and the title, come from the
        // layout's binding tags, which is why both get setTag(null) below.
        sViewsWithIds.put(R.id.passenger_recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFcJourneySegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuFcJourneySegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.journeyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it lies inside the 0x3 mask in executeBindings.
                // This means the title is written even if setDetail was never called.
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
        if (BR.detail == variableId) {
            setDetail((com.ralnotec.flights.cancellation.model.JourneyDetailsModel) variable);
        }
        else {
            // An unknown id leaves state untouched and returns false, so a caller can tell that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable com.ralnotec.flights.cancellation.model.JourneyDetailsModel Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is queued. requestRebind may defer
        // executeBindings, so the title is not yet updated when this returns.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flights.cancellation.model.JourneyDetailsModel Detail = mDetail;

        // The mask is 0x3, the detail bit 0x1 combined with the refresh bit 0x2. For example,
        // after invalidateAll the flags are 0x2 and 0x2 & 0x3 = 0x2, so the title is set; after
        // setDetail alone they are 0x1, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            java.lang.String detailTitle = null;
            // A null model leaves detailTitle null, and that null is still handed to the adapter
            // instead of keeping the old text.
            if (Detail != null) {
                // read detail.title
                detailTitle = Detail.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyTitle, detailTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
