/*
 * Concrete binding for the search box. The constructor maps eleven views, one of them the included
 * date-controller binding, and marks everything dirty. executeBindings reads nine
 * ObservableField<String> members of the HotelSearchObservable and registers a listener on each in
 * slots 1 to 9. It writes the location, dates, night count and room, adult and child counts into
 * the EditText, the overlay's date views and three NuTextViews. A change to a registered field,
 * the overlay or the variable, or a call to invalidateAll, sets a dirty bit and leads to a full
 * rebind, after which the overlay's own bindings run too.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuHotelSearchLayoutBindingImpl extends NuHotelSearchLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots. The include at slot 5 belongs to the root view at index 0 and is
        // inflated from nu_date_controller_view, so mapBindings places its binding object, not a
        // View, in that slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"nu_date_controller_view"},
            new int[] {5},
            new int[] {R.layout.nu_date_controller_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 6 to 10. Slots 1 to 4 have no entry here and are found by
        // binding tag, which is why the constructor clears exactly those tags.
        sViewsWithIds.put(R.id.search_field_alt, 6);
        sViewsWithIds.put(R.id.location_arrow_view, 7);
        sViewsWithIds.put(R.id.check_in_arrow_view, 8);
        sViewsWithIds.put(R.id.check_out_arrow_view, 9);
        sViewsWithIds.put(R.id.search_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuHotelSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NuHotelSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local observable slots: 0 is routed to the overlay handler, and 1 to 9 hold the nine
        // fields registered in executeBindings.
        super(bindingComponent, root, 10
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[7]
            , (com.ralnotec.sdk.views.NuTextView) bindings[8]
            , (com.ralnotec.sdk.views.NuTextView) bindings[9]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (com.example.hotels.databinding.NuDateControllerViewBinding) bindings[5]
            );
        // Makes this binding the container of overlayView, so a rebind requested by the overlay is
        // forwarded here.
        setContainedBinding(this.overlayView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used for slots 1 to 4, the views that carry
        // expressions.
        this.searchField.setTag(null);
        this.roomGuestView.setTag(null);
        this.roomGuestAltView.setTag(null);
        this.roomGuestSecondView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for a full invalidation. The overlay is invalidated too, so both
                // layouts rebind in the same pass.
                mDirtyFlags = 0x4L;
        }
        overlayView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The overlay's pending state counts as this binding's, so a caller checking here sees
        // work queued in either binding.
        if (overlayView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hotelSearchObservable == variableId) {
            // Other ids return false, and a value that is not a HotelSearchObservable fails the
            // cast.
            setHotelSearchObservable((com.ralnotec.hotels.databinding.model.HotelSearchObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotelSearchObservable(@Nullable com.ralnotec.hotels.databinding.model.HotelSearchObservable HotelSearchObservable) {
        this.mHotelSearchObservable = HotelSearchObservable;
        synchronized(this) {
            // Bit 0x2 marks a new model. The fields of the old model stay registered until
            // executeBindings re-registers slots 1 to 9 from the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hotelSearchObservable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout sees the same lifecycle owner as its container.
        overlayView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 9 are the ObservableFields registered in executeBindings. Any of them
        // changing sets 0x1 and returns true, so a rebind follows. For example,
        // locationName.set(x) fires slot 1, the flags become 0x1, and the next pass rewrites every
        // text, not just the search field.
        switch (localFieldId) {
            case 0 :
                return onChangeOverlayView(fieldId);
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 5 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 6 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 7 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 8 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 9 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeOverlayView(int fieldId) {
        // Only a whole-object change of the overlay binding (BR._all) is handled. A notification
        // for a single property returns false and sets no bit.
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
            // The flags are taken and reset under the lock, so a change arriving while binding
            // sets new bits for another pass.
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.databinding.model.HotelSearchObservable hotelSearchObservable = mHotelSearchObservable;
        if (dirtyFlags != 0) {
            // Each field is read from the model, or is null when there is no model.
            // updateRegistration before use moves the listener of slot n to the current field, and
            // a null field removes it.
            androidx.databinding.ObservableField<java.lang.String> locationName = hotelSearchObservable != null ? hotelSearchObservable.locationName : null;
            updateRegistration(1, locationName);
            androidx.databinding.ObservableField<java.lang.String> checkInDate = hotelSearchObservable != null ? hotelSearchObservable.checkInDate : null;
            updateRegistration(2, checkInDate);
            androidx.databinding.ObservableField<java.lang.String> checkOutDate = hotelSearchObservable != null ? hotelSearchObservable.checkOutDate : null;
            updateRegistration(3, checkOutDate);
            androidx.databinding.ObservableField<java.lang.String> checkInWeekDay = hotelSearchObservable != null ? hotelSearchObservable.checkInWeekDay : null;
            updateRegistration(4, checkInWeekDay);
            androidx.databinding.ObservableField<java.lang.String> checkOutWeekDay = hotelSearchObservable != null ? hotelSearchObservable.checkOutWeekDay : null;
            updateRegistration(5, checkOutWeekDay);
            androidx.databinding.ObservableField<java.lang.String> totalNight = hotelSearchObservable != null ? hotelSearchObservable.totalNight : null;
            updateRegistration(6, totalNight);
            androidx.databinding.ObservableField<java.lang.String> roomCount = hotelSearchObservable != null ? hotelSearchObservable.roomCount : null;
            updateRegistration(7, roomCount);
            androidx.databinding.ObservableField<java.lang.String> adultCount = hotelSearchObservable != null ? hotelSearchObservable.adultCount : null;
            updateRegistration(8, adultCount);
            androidx.databinding.ObservableField<java.lang.String> childrenCount = hotelSearchObservable != null ? hotelSearchObservable.childrenCount : null;
            updateRegistration(9, childrenCount);
            // With no model or an unset location, the EditText gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, locationName != null ? locationName.get() : null);
            // The date text joins weekday and date: weekday W and date D give "W, D". A null
            // weekday gives just D, and a null date gives null whatever the weekday.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayView.fromDateView, checkInDate != null && checkInDate.get() != null ? (checkInWeekDay != null && checkInWeekDay.get() != null ? checkInWeekDay.get() + ", " : "") + checkInDate.get() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayView.toDateView, checkOutDate != null && checkOutDate.get() != null ? (checkOutWeekDay != null && checkOutWeekDay.get() != null ? checkOutWeekDay.get() + ", " : "") + checkOutDate.get() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayView.toDateAltView, totalNight != null ? totalNight.get() : null);
            // Each count is formatted with its string resource only when present. For example, a
            // null roomCount leaves roomGuestView with null text rather than a format call with a
            // null argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomGuestView, roomCount != null && roomCount.get() != null ? getRoot().getResources().getString(com.example.hotels.R.string.rooms_format, roomCount.get()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomGuestAltView, adultCount != null && adultCount.get() != null ? getRoot().getResources().getString(com.example.hotels.R.string.adults_format, adultCount.get()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomGuestSecondView, childrenCount != null && childrenCount.get() != null ? getRoot().getResources().getString(com.example.hotels.R.string.hotel_children_format, childrenCount.get()) : null);
        }
        // This runs outside the dirty check, so the overlay's pending bindings execute on every
        // pass of this binding, even one with no bits set here.
        executeBindingsOn(overlayView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
