/*
 * Concrete GST form binding: mapBindings fills nine slots, the root at 0 and eight id-bearing
 * views at 1 to 8, which the constructor passes to the parent as typed fields. Two dirty bits are
 * kept, 0x1 for the GSTInfo value and 0x2 for a full invalidate. setVariable routes BR.gstInfo to
 * setGstInfo, which stores the value, ORs in its bit, notifies listeners and queues a rebind;
 * executeBindings then takes and clears the bits under this object's lock.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;


public class NuFlightsGstDetailsBindingImpl extends NuFlightsGstDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // Slot 0 is the root LinearLayout and has no id entry; slots 1 to 8 follow the ids below,
        // and the constructor's casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_fragment, 1);
        sViewsWithIds.put(R.id.til_gst_number, 2);
        sViewsWithIds.put(R.id.et_gst_number, 3);
        sViewsWithIds.put(R.id.til_company_name, 4);
        sViewsWithIds.put(R.id.et_company_name, 5);
        sViewsWithIds.put(R.id.til_address, 6);
        sViewsWithIds.put(R.id.et_address, 7);
        sViewsWithIds.put(R.id.cta_submit, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFlightsGstDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NuFlightsGstDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: GSTInfo is not observed for inner changes, so only setGstInfo flags
        // it and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so a pending 0x1 bit is replaced by the full bit 0x2; after
                // construction the flags are exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, is enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.gstInfo is the only variable id accepted; a wrong object type for it throws
        // ClassCastException at the cast.
        if (BR.gstInfo == variableId) {
            setGstInfo((com.ralnotec.flight.v1.GSTInfo) variable);
        }
        else {
            // Any other id is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGstInfo(@Nullable com.ralnotec.flight.v1.GSTInfo gstInfo) {
        this.mGstInfo = gstInfo;
        synchronized(this) {
            // ORed so that a full bit already pending survives; example: setGstInfo right after
            // construction leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told of the change before the rebind is queued.
        notifyPropertyChanged(BR.gstInfo);
        // requestRebind queues the pass rather than running it, so repeated calls to setGstInfo
        // lead to one pass.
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
            // Snapshot and clear under the lock; a setGstInfo call during this pass sets 0x1 again
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flight.v1.GSTInfo gstInfo = mGstInfo;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gstInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
