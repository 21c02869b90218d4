/*
 * Connects the upcoming booking binding to its view tree and to the included booking item binding.
 * mapBindings returns seven slots: 0 is the FrameLayout root, 1 is contentView, 2 is myBooking,
 * and 3 to 6 are the views listed in sViewsWithIds. myBooking is observed as local field 0, so a
 * whole-object change from it sets flag 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all reach into the child as well. The layout has no variables, so
 * setVariable rejects every id.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuControllerUpcomingBookingBindingImpl extends NuControllerUpcomingBookingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. The include sits in the view at slot 1, and its binding goes into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"nu_item_flight_bookings"},
            new int[] {2},
            new int[] {R.layout.nu_item_flight_bookings});
        sViewsWithIds = new android.util.SparseIntArray();
        // The four views with ids fill slots 3 to 6, and the constructor's casts read these exact
        // indices.
        sViewsWithIds.put(R.id.rl_view_all_upcoming_bookings, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.errorView, 5);
        sViewsWithIds.put(R.id.noContentView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NuControllerUpcomingBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuControllerUpcomingBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for myBooking.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralnotec.flights.databinding.NuItemFlightBookingsBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Registers this binding as myBooking's container, so the child's rebind requests are
        // handled here.
        setContainedBinding(this.myBooking);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // contentView has no entry in sViewsWithIds and is found through mapping, so its tag is
        // cleared along with the root's.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the flag with no child attached. Any pending 0x1 is dropped because
                // myBooking is invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        myBooking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the booking item still has pending work, even when this binding's own
        // flags are clear.
        if (myBooking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no variables to set, so the result is always false.
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included item gets the same owner, so its lifecycle-aware bindings start and stop
        // with this layout.
        myBooking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, myBooking, is handled, and other ids return false.
            case 0 :
                return onChangeMyBooking((com.ralnotec.flights.databinding.NuItemFlightBookingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyBooking(com.ralnotec.flights.databinding.NuItemFlightBookingsBinding MyBooking, int fieldId) {
        // A whole-object change marks flag 0x1 and returns true. Property-level changes of the
        // child return false.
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
        // Runs myBooking's pending bindings within this pass, which is this binding's only work.
        executeBindingsOn(myBooking);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myBooking
        flag 1 (0x2L): null
    flag mapping end*/
}
