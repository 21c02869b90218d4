/*
 * Binds the upcoming-stay card to an UpcomingStayObservable, whose four string fields feed the
 * name-and-address, dates and room-and-guest texts and the stay image. Setting the observable, or
 * changing any of its fields, sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, re-registers the four fields and writes all four views. A
 * null observable or field writes null text and a null image URL.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuUpcomingStayLayoutBindingImpl extends NuUpcomingStayLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are mapped to slots 5 to 7. Slots 1 to 4
        // are the bound views and slot 0 the root, eight slots in all, matching the count given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upcoming_title, 5);
        sViewsWithIds.put(R.id.tv_booking_id, 6);
        sViewsWithIds.put(R.id.tv_view_trips, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuUpcomingStayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NuUpcomingStayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding watches, matching local field ids
        // 0 to 3 in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            , (com.ralnotec.sdk.views.NuTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located these views by their tags; the tags are cleared before
        // setRootTag gives the root the binding's own tag.
        this.mboundView0.setTag(null);
        this.stayImage.setTag(null);
        this.nameAddressText.setTag(null);
        this.bookingDateText.setTag(null);
        this.roomGuestText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything invalid; executeBindings rebinds on any non-zero flag, so
                // this has the same effect as setting the variable.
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
        // Only upcomingStayObservable is known; any other id is left alone and reported as false,
        // so the caller can tell it was not set.
        if (BR.upcomingStayObservable == variableId) {
            setUpcomingStayObservable((com.ralnotec.hotels.databinding.model.UpcomingStayObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpcomingStayObservable(@Nullable com.ralnotec.hotels.databinding.model.UpcomingStayObservable UpcomingStayObservable) {
        this.mUpcomingStayObservable = UpcomingStayObservable;
        synchronized(this) {
            // The dirty bit is set under the lock before the rebind is requested, so
            // executeBindings sees the new value when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.upcomingStayObservable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are nameAddress, bookingDate, roomGuestDetail and imageUrl. For example,
        // bookingDate.set on the current observable arrives here as localFieldId 1, sets bit 0x1
        // and returns true, so a rebind follows. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change arriving during the
            // binding sets them again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.databinding.model.UpcomingStayObservable upcomingStayObservable = mUpcomingStayObservable;
        if (dirtyFlags != 0) {
            androidx.databinding.ObservableField<java.lang.String> nameAddress = upcomingStayObservable != null ? upcomingStayObservable.nameAddress : null;
            // Registering on every pass points slot 0 at the current field, so after the
            // observable is replaced its new fields report to onFieldChange.
            updateRegistration(0, nameAddress);
            androidx.databinding.ObservableField<java.lang.String> bookingDate = upcomingStayObservable != null ? upcomingStayObservable.bookingDate : null;
            updateRegistration(1, bookingDate);
            androidx.databinding.ObservableField<java.lang.String> roomGuestDetail = upcomingStayObservable != null ? upcomingStayObservable.roomGuestDetail : null;
            updateRegistration(2, roomGuestDetail);
            androidx.databinding.ObservableField<java.lang.String> imageUrl = upcomingStayObservable != null ? upcomingStayObservable.imageUrl : null;
            updateRegistration(3, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameAddressText, nameAddress != null ? nameAddress.get() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingDateText, bookingDate != null ? bookingDate.get() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomGuestText, roomGuestDetail != null ? roomGuestDetail.get() : null);
            // The image goes through the landing controller's bindUrlWithImageView instead of a
            // text adapter, with a null URL when the observable or field is missing.
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(this.stayImage, imageUrl != null ? imageUrl.get() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
