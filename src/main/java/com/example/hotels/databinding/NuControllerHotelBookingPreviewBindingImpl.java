/*
 * Binds the booking preview layout to a HotelCartReviewController. The constructor maps the
 * inflated views into a bindings array, registers six included layouts as child bindings and marks
 * everything dirty, and setController flags a change. executeBindings then reads the controller's
 * booking response, pushes it into three of the cards, sets the partner text and finally runs each
 * child's pending bindings. One long of dirty bits, guarded by synchronizing on this, is shared by
 * the setters, the field-change handlers and executeBindings. The methods that touch children walk
 * them in the same order: toolbar, detail, booking-for, contact, payment, traveller box.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BR;

public class NuControllerHotelBookingPreviewBindingImpl extends NuControllerHotelBookingPreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the count given to mapBindings. Index 0 is the root layout and
        // index 1 the inner linear layout. The two setIncludes calls say which included layouts
        // live inside each of them and which slot each binding lands in: 3 and 8 under the root, 4
        // to 7 under index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"nu_toolbar_hotel_booking_review", "nu_traveller_selection_box"},
            new int[] {3, 8},
            new int[] {com.example.hotels.R.layout.nu_toolbar_hotel_booking_review,
                com.example.hotels.R.layout.nu_traveller_selection_box});
        sIncludes.setIncludes(1, 
            new String[] {"nu_booking_review_detail_card", "nu_booking_review_booking_for_card", "nu_booking_review_contact_card", "nu_booking_review_payment_card"},
            new int[] {4, 5, 6, 7},
            new int[] {com.example.hotels.R.layout.nu_booking_review_detail_card,
                com.example.hotels.R.layout.nu_booking_review_booking_for_card,
                com.example.hotels.R.layout.nu_booking_review_contact_card,
                com.example.hotels.R.layout.nu_booking_review_payment_card});
        // Views found by id take slots 9 to 16. Slot 2, the partner text, has no entry here, so
        // mapBindings finds it by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.hotels.R.id.image, 9);
        sViewsWithIds.put(com.example.hotels.R.id.footer_container, 10);
        sViewsWithIds.put(com.example.hotels.R.id.container, 11);
        sViewsWithIds.put(com.example.hotels.R.id.main_layout, 12);
        sViewsWithIds.put(com.example.hotels.R.id.subtitle_text, 13);
        sViewsWithIds.put(com.example.hotels.R.id.icon, 14);
        sViewsWithIds.put(com.example.hotels.R.id.header_text, 15);
        sViewsWithIds.put(com.example.hotels.R.id.progress_bar, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public NuControllerHotelBookingPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 17-slot array that the next
        // constructor casts into typed fields; a cast fails if the layout and these indices
        // disagree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public NuControllerHotelBookingPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 of onFieldChange.
        // Arguments follow the abstract constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 6
            , (com.ralnotec.sdk.views.NuTextView) bindings[15]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[11]
            , (com.ralnotec.sdk.views.TintableImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.example.hotels.databinding.NuBookingReviewBookingForCardBinding) bindings[5]
            , (com.example.hotels.databinding.NuBookingReviewPaymentCardBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.example.hotels.databinding.NuBookingReviewContactCardBinding) bindings[6]
            , (com.example.hotels.databinding.NuTravellerSelectionBoxBinding) bindings[8]
            , (android.widget.ProgressBar) bindings[16]
            , (com.example.hotels.databinding.NuBookingReviewDetailCardBinding) bindings[4]
            , (com.example.hotels.databinding.NuToolbarHotelBookingReviewBinding) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[13]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[10]
            );
        // Attaching each include as a contained binding makes a rebind requested by that include
        // go through this binding, which then runs it from executeBindings.
        setContainedBinding(this.bookingForCard);
        setContainedBinding(this.paymentCard);
        setContainedBinding(this.contactCard);
        setContainedBinding(this.travellerSelectionBox);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find a view without an id; slot 1 and
        // the partner text are cleared the same way below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.detailCard);
        setContainedBinding(this.toolbar);
        this.partnerText.setTag(null);
        // Tags the root view with this binding so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidate bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: 0x80 alone is enough because executeBindings treats it like
        // a controller change, so any pending bits are folded into one full rebind.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated too, so the full rebind also reaches the included layouts' own
        // expressions.
        toolbar.invalidateAll();
        detailCard.invalidateAll();
        bookingForCard.invalidateAll();
        contactCard.invalidateAll();
        paymentCard.invalidateAll();
        travellerSelectionBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock, then each child in turn. The first pending one
        // short-circuits to true; false means nothing here or below needs binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (detailCard.hasPendingBindings()) {
            return true;
        }
        if (bookingForCard.hasPendingBindings()) {
            return true;
        }
        if (contactCard.hasPendingBindings()) {
            return true;
        }
        if (paymentCard.hasPendingBindings()) {
            return true;
        }
        if (travellerSelectionBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.controller is handled; any other id returns false and changes nothing. A value
        // of the wrong type for that id makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((com.ralnotec.hotels.controller.booking.review.HotelCartReviewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.booking.review.HotelCartReviewController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // 0x40 is the controller bit in the mapping below and one of the two bits that
            // executeBindings tests with mask 0xc0.
            mDirtyFlags |= 0x40L;
        }
        // Observers of the controller property are notified before the rebind is requested, so
        // they already see the stored value.
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to every include so that any lifecycle-aware values they observe follow the
        // same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        detailCard.setLifecycleOwner(lifecycleOwner);
        bookingForCard.setLifecycleOwner(lifecycleOwner);
        contactCard.setLifecycleOwner(lifecycleOwner);
        paymentCard.setLifecycleOwner(lifecycleOwner);
        travellerSelectionBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id from 0 to 5 maps to one handler that sets the matching low bit.
        // Unknown ids return false, which tells the framework no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBookingState(fieldId);
            case 1 :
                return onChangeDetailState(fieldId);
            case 2 :
                return onChangeContactState(fieldId);
            case 3 :
                return onChangePaymentState(fieldId);
            case 4 :
                return onChangeTravellerState(fieldId);
            case 5 :
                return onChangeToolbarState(fieldId);
        }
        return false;
    }
    /**
     * Acts only on a whole-object change (BR._all) and returns false for a change to a single
     * property. The same pattern repeats for bits 0x2 to 0x20 in the handlers below.
     */
    public final boolean onChangeBookingState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContactState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePaymentState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTravellerState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20. Like the other five state bits it lies outside mask 0xc0, so on its own it only
     * re-runs the child bindings at the end of executeBindings.
     */
    public final boolean onChangeToolbarState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a change arriving mid-bind sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse bookingInitiate = null;
        java.lang.String controllerBookingInitialResponsePartnerText = null;
        com.ralnotec.hotels.controller.booking.review.HotelCartReviewController controller = mController;

        // 0xc0 covers the controller bit 0x40 and the invalidate bit 0x80. Example: setController
        // leaves 0x40, and 0x40 & 0xc0 = 0x40, so the response is re-read. A lone state bit such
        // as 0x4 gives 0 and skips straight to the child bindings.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read controller.getBookingInitialResponse()
            bookingInitiate = (controller != null) ? controller.getBookingInitialResponse() : null;

            if (bookingInitiate != null) {
                // read controller.getBookingInitialResponse().getPartnerText()
                controllerBookingInitialResponsePartnerText = bookingInitiate.getPartnerText();
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The same response object goes to the booking-for, contact and detail cards; the
            // payment card and traveller box are not given it here.
            this.bookingForCard.setBookingInitiateResponse(bookingInitiate);
            this.contactCard.setBookingInitiateResponse(bookingInitiate);
            this.detailCard.setBookingInitiateResponse(bookingInitiate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerText, controllerBookingInitialResponsePartnerText);
        }
        // Children are executed on every pass, whatever this binding's dirty bits, so each include
        // flushes its own pending changes.
        executeBindingsOn(toolbar);
        executeBindingsOn(detailCard);
        executeBindingsOn(bookingForCard);
        executeBindingsOn(contactCard);
        executeBindingsOn(paymentCard);
        executeBindingsOn(travellerSelectionBox);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): booking
        flag 1 (0x2L): detail
        flag 2 (0x4L): contact
        flag 3 (0x8L): payment
        flag 4 (0x10L): traveller
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): controller
        flag 7 (0x80L): null
    flag mapping end*/
}
