/*
 * Concrete bottom bar binding that maps five slots, the root RelativeLayout at 0 doubling as
 * ctaBottomViewLl, and keeps one dirty bit per bindable value plus a full-invalidate bit. Each
 * setter stores its value, ORs in its bit, notifies property listeners and queues a rebind.
 * executeBindings then snapshots and clears the bits and, when the price bit or the full bit is
 * among them, writes the formatted price into tvPrice.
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


public class NuFlightsBottomCtaBarBindingImpl extends NuFlightsBottomCtaBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // Slot 0 is the root, which is also ctaBottomViewLl, so it has no id entry; slots 1 to 4
        // follow the ids below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_fare_breakup, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.order_info_iv, 3);
        sViewsWithIds.put(R.id.bottom_cta_btn, 4);
    }

    public NuFlightsBottomCtaBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NuFlightsBottomCtaBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since neither bindable value is observed for inner changes;
        // onFieldChange therefore always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root doubles as a field, so its layout tag is cleared through that field before
        // setRootTag stores this binding on it.
        this.ctaBottomViewLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full bit. Example: right after construction flags are 0x4, and 0x4 &
                // 0x6 = 0x4 is non-zero, so the first pass writes tvPrice even if no price was
                // set.
                mDirtyFlags = 0x4L;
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
        // Unknown ids fall through to false; a known id paired with an object of the wrong type
        // throws ClassCastException at the cast.
        if (BR.flightDetails == variableId) {
            setFlightDetails((com.ralnotec.flight.v1.FlightDetails) variable);
        }
        else if (BR.price == variableId) {
            setPrice((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails) {
        this.mFlightDetails = flightDetails;
        synchronized(this) {
            // Bit 0x1 alone fails the 0x6 test in executeBindings: 0x1 & 0x6 = 0, so setting only
            // the flight details leaves tvPrice as it was.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told of the change before the rebind is queued.
        notifyPropertyChanged(BR.flightDetails);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable java.lang.Double price) {
        this.mPrice = price;
        synchronized(this) {
            // Example: setPrice(99.0) on a clean binding leaves flags at 0x2; 0x2 & 0x6 = 0x2, so
            // the next pass formats 99.0 with R.string.nu_amount and sets it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.price);
        // requestRebind queues the pass rather than running it, so several setter calls in a row
        // lead to one executeBindings.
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
            // Snapshot and clear under the lock; a setter that runs during this pass sets its bit
            // again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one value even if a
        // setter runs meanwhile.
        com.ralnotec.flight.v1.FlightDetails flightDetails = mFlightDetails;
        java.lang.Double price = mPrice;
        java.lang.String priceText = null;
        // read @string/nu_amount(price); no price yet shows nothing
        if ((dirtyFlags & 0x6L) != 0 && price != null) {
                priceText = tvPrice.getResources().getString(R.string.nu_amount, price);
        }
        // The mask is tested on its own here, so a null price still pushes a null text and clears
        // any earlier amount.
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter leaves the TextView alone when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetails
        flag 1 (0x2L): price
        flag 2 (0x4L): null
    flag mapping end*/
}
