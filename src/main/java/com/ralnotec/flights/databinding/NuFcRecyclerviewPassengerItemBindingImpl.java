package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcRecyclerviewPassengerItemBindingImpl extends NuFcRecyclerviewPassengerItemBinding implements com.ralnotec.flights.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public NuFcRecyclerviewPassengerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NuFcRecyclerviewPassengerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passengerCheckbox.setTag(null);
        setRootTag(root);
        mCallback1 = new com.ralnotec.flights.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.journeyType == variableId) {
            setJourneyType((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel) variable);
        }
        else if (BR.passenger == variableId) {
            setPassenger((com.ralnotec.flight.v1.FlightTraveller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJourneyType(@Nullable java.lang.String JourneyType) {
        this.mJourneyType = JourneyType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.journeyType);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setPassenger(@Nullable com.ralnotec.flight.v1.FlightTraveller Passenger) {
        this.mPassenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.passenger);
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
        java.lang.String JourneyType = mJourneyType;
        com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel ViewModel = mViewModel;
        com.ralnotec.flight.v1.FlightTraveller Passenger = mPassenger;

        if ((dirtyFlags & 0xcL) != 0) {

            java.lang.String passengerName = null;
            if (Passenger != null) {
                // read passenger.name
                passengerName = Passenger.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerCheckbox, passengerName);
        }

        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passengerCheckbox, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel ViewModel = mViewModel;
        com.ralnotec.flight.v1.FlightTraveller Passenger = mPassenger;
        java.lang.String JourneyType = mJourneyType;
        if ((ViewModel) != (null)) {
            ViewModel.checkBoxListener(callbackArg_0, Passenger, JourneyType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): journeyType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): passenger
        flag 3 (0x8L): null
    flag mapping end*/
}
