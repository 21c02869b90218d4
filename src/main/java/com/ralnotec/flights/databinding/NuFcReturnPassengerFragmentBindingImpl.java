/*
 * Concrete binding for the return-passenger fragment that owns the included journey-segment
 * binding and keeps that binding's refresh, pending state and lifecycle owner in step with its
 * own. setReturnDetail sets bit 0x2 and setViewModel sets bit 0x4, and each requests a rebind.
 * executeBindings passes the return model to journeySegment.setDetail when bit 0x2 or the
 * full-refresh bit 0x8 is set, then runs the child's pending bindings. A BR._all change reported
 * by the child as local field 0 sets bit 0x1.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcReturnPassengerFragmentBindingImpl extends NuFcReturnPassengerFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // The root at slot 0 holds the nu_fc_journey_segment include, which is bound into slot 1.
        // Those two slots make up the 2 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_fc_journey_segment"},
            new int[] {1},
            new int[] {R.layout.nu_fc_journey_segment});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFcReturnPassengerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NuFcReturnPassengerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, is reserved here. setContainedBinding fills it with
        // the child so the child's changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.ralnotec.flights.databinding.NuFcJourneySegmentBinding) bindings[1]
            );
        setContainedBinding(this.journeySegment);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child too means a full refresh redraws the segment title even when the
        // return model is unchanged.
        journeySegment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending, because the child's views are updated only through
        // executeBindingsOn in executeBindings.
        if (journeySegment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.returnDetail == variableId) {
            setReturnDetail((com.ralnotec.flights.cancellation.model.JourneyDetailsModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReturnDetail(@Nullable com.ralnotec.flights.cancellation.model.JourneyDetailsModel ReturnDetail) {
        this.mReturnDetail = ReturnDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.returnDetail);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies outside the 0xa mask. The rebind this queues therefore only reruns the
            // child's pending bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        journeySegment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJourneySegment((com.ralnotec.flights.databinding.NuFcJourneySegmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJourneySegment(com.ralnotec.flights.databinding.NuFcJourneySegmentBinding JourneySegment, int fieldId) {
        // Only BR._all from the child marks bit 0x1. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flights.cancellation.model.JourneyDetailsModel ReturnDetail = mReturnDetail;
        com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel ViewModel = mViewModel;

        // The mask is 0xa, the returnDetail bit 0x2 combined with the refresh bit 0x8. For
        // example, after setViewModel alone the flags are 0x4 and 0x4 & 0xa = 0, so setDetail is
        // skipped; after setReturnDetail they are 0x2 and the model is passed down.
        if ((dirtyFlags & 0xaL) != 0) {

            this.journeySegment.setDetail(ReturnDetail);
        }
        // This runs even when no model was passed down, so child changes queued in the meantime
        // are applied in the same pass.
        executeBindingsOn(journeySegment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): journeySegment
        flag 1 (0x2L): returnDetail
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
