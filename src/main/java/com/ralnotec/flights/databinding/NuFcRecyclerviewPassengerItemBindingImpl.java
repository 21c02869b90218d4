/*
 * Concrete passenger-row binding that writes the traveller's name and passenger type into the two
 * text views. It also turns checkbox changes into viewModel.checkBoxListener calls. Each setter
 * stores its value, raises one dirty bit (journeyType 0x1, viewModel 0x2, passenger 0x4) and
 * requests a rebind. executeBindings updates the texts only for bit 0x4 or 0x8, and installs the
 * checkbox listener only on the full-refresh bit 0x8. The listener reads mViewModel, mPassenger
 * and mJourneyType at the moment of the change, so a reused row reports whatever values were last
 * set on it.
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

public class NuFcRecyclerviewPassengerItemBindingImpl extends NuFcRecyclerviewPassengerItemBinding implements com.ralnotec.flights.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The array is left empty because no view is located by id. All four slots passed to
        // mapBindings come from the layout's binding tags, which the setTag(null) calls below
        // clear.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once per binding and reused, so the checkbox keeps pointing at this same object
     * across rebinds.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public NuFcRecyclerviewPassengerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuFcRecyclerviewPassengerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passengerCheckbox.setTag(null);
        this.passengerName.setTag(null);
        this.passengerType.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when the first executeBindings
        // installs it. It receives this binding as its Listener and source id 1.
        mCallback1 = new com.ralnotec.flights.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only one that reinstalls the checkbox
                // listener.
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
        // Dispatches on BR ids. A value of the wrong type for a matched id fails its cast with
        // ClassCastException.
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

    @Override
    public void setJourneyType(@Nullable java.lang.String JourneyType) {
        this.mJourneyType = JourneyType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.journeyType);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPassenger(@Nullable com.ralnotec.flight.v1.FlightTraveller Passenger) {
        this.mPassenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.passenger);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so both texts come from the same passenger within
        // this pass.
        java.lang.String JourneyType = mJourneyType;
        com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel ViewModel = mViewModel;
        com.ralnotec.flight.v1.FlightTraveller Passenger = mPassenger;
        java.lang.String passengerNameText = null;
        java.lang.String passengerTypeText = null;

        // The mask is 0xc, the passenger bit 0x4 combined with the refresh bit 0x8. For example,
        // after setJourneyType alone the flags are 0x1 and 0x1 & 0xc = 0, so the texts stay as
        // they are; after setPassenger they are 0x4 and both texts are rewritten.
        if ((dirtyFlags & 0xcL) != 0) {

                // With no passenger, both texts are set to null instead of keeping text from a row
                // bound earlier.
                if (Passenger != null) {
                    // read passenger.name
                    passengerNameText = Passenger.getName();
                    // read passenger.passengerType
                    passengerTypeText = Passenger.getPassengerType();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerName, passengerNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerType, passengerTypeText);
        }
        // Only bit 0x8 reinstalls the listener. A new viewModel (bit 0x2) needs nothing here
        // because the callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            // The third argument is null, so no attribute-change listener is attached alongside
            // mCallback1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passengerCheckbox, mCallback1, null);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel.checkBoxListener(compoundButton, passenger, journeyType)
        com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel viewModel = mViewModel;
        // A row without a view model ignores the change. sourceId and the new checked state are
        // not forwarded.
        if (viewModel != null) {
            // This passes the live fields, not the values of the last rebind. A setPassenger whose
            // rebind is still queued therefore already applies here.
            viewModel.checkBoxListener(callbackArg_0, mPassenger, mJourneyType);
        }
    }
}
