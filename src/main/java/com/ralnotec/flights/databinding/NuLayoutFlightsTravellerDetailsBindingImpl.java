/*
 * Implements the traveller details binding. It maps eighteen view slots, three of them filled by
 * included layouts, and shows or hides the adult, child and infant sections from the counts in the
 * bound flight details. Changes arrive through setFlightDetails or, from the included bindings,
 * through onFieldChange, and each OR-s a bit into mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, applies visibility when bit 0x8 or 0x10 is set, and then runs each
 * included binding. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to all
 * three included bindings so the whole tree moves together.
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


public class NuLayoutFlightsTravellerDetailsBindingImpl extends NuLayoutFlightsTravellerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots: 0 is the root, 1 to 4 come from the include table, and 5 to 17
        // come from the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // These are the includes placed directly under the root (slot 0); the bottom CTA bar
        // binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"nu_flights_bottom_cta_bar"},
            new int[] {1},
            new int[] {R.layout.nu_flights_bottom_cta_bar});
        // These are the includes inside the inner container at slot 2; the contact binding fills
        // slot 3 and the GST strip fills slot 4, in the order listed.
        sIncludes.setIncludes(2, 
            new String[] {"nu_flights_traveller_contact", "nu_flights_gst_strip"},
            new int[] {3, 4},
            new int[] {R.layout.nu_flights_traveller_contact, R.layout.nu_flights_gst_strip});
        // Each slot number here must match the index the constructor reads for the same field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sold_by_view, 5);
        sViewsWithIds.put(R.id.adult_section, 6);
        sViewsWithIds.put(R.id.adult_selection_count_tv, 7);
        sViewsWithIds.put(R.id.add_adult_tv, 8);
        sViewsWithIds.put(R.id.adult_list_view, 9);
        sViewsWithIds.put(R.id.child_section, 10);
        sViewsWithIds.put(R.id.child_selection_count_tv, 11);
        sViewsWithIds.put(R.id.add_child_tv, 12);
        sViewsWithIds.put(R.id.child_list_view, 13);
        sViewsWithIds.put(R.id.infant_section, 14);
        sViewsWithIds.put(R.id.infant_selection_count_tv, 15);
        sViewsWithIds.put(R.id.add_infant_tv, 16);
        sViewsWithIds.put(R.id.infant_list_view, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public NuLayoutFlightsTravellerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NuLayoutFlightsTravellerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the included bindings; their ids 0, 1 and 2 are what
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ralnotec.flights.databinding.NuFlightsGstStripBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.ralnotec.flights.view.FlightsTicketSoldByView) bindings[5]
            , (com.ralnotec.flights.databinding.NuFlightsTravellerContactBinding) bindings[3]
            );
        // mboundView2 is the inner container that hosts the contact and GST includes; the base
        // class does not expose it.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Registers each included binding as contained in this one, after super has stored them in
        // the fields.
        setContainedBinding(this.bottomCtaBar);
        setContainedBinding(this.travellerEmailPhoneLayout);
        setContainedBinding(this.gstView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both tagged containers have their marker tags cleared once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass so the sections start in the right
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; together with 0x8 it forms the 0x18 mask that
                // makes executeBindings recompute visibility.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own flags, so each must be invalidated separately.
        bottomCtaBar.invalidateAll();
        travellerEmailPhoneLayout.invalidateAll();
        gstView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, checked in declaration
        // order with an early return.
        if (bottomCtaBar.hasPendingBindings()) {
            return true;
        }
        if (travellerEmailPhoneLayout.hasPendingBindings()) {
            return true;
        }
        if (gstView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.flightDetails is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.flightDetails == variableId) {
            setFlightDetails((com.ralnotec.flight.v1.FlightDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails) {
        // null is allowed and makes the next pass hide all three sections.
        this.mFlightDetails = flightDetails;
        synchronized(this) {
            // Bit 0x8 alone is enough for executeBindings to recompute visibility, since it lies
            // inside the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flightDetails);
        // requestRebind asks for executeBindings to run on a later frame; executePendingBindings
        // applies the change at once.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so all of them follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomCtaBar.setLifecycleOwner(lifecycleOwner);
        travellerEmailPhoneLayout.setLifecycleOwner(lifecycleOwner);
        gstView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are bottomCtaBar, travellerEmailPhoneLayout and gstView; any
        // other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomCtaBar((com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding) object, fieldId);
            case 1 :
                return onChangeTravellerEmailPhoneLayout((com.ralnotec.flights.databinding.NuFlightsTravellerContactBinding) object, fieldId);
            case 2 :
                return onChangeGstView((com.ralnotec.flights.databinding.NuFlightsGstStripBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomCtaBar(com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding BottomCtaBar, int fieldId) {
        // Only a change to the whole included binding (BR._all) is tracked; a single-property
        // change returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies outside the 0x18 mask, so this bit makes hasPendingBindings true
                    // but does not recompute visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravellerEmailPhoneLayout(com.ralnotec.flights.databinding.NuFlightsTravellerContactBinding TravellerEmailPhoneLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGstView(com.ralnotec.flights.databinding.NuFlightsGstStripBinding GstView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change arriving
            // mid-pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read once into a local so all three counts come from the same object even
        // if the setter runs during the pass.
        com.ralnotec.flight.v1.FlightDetails flightDetails = mFlightDetails;
        // GONE is the default, so a null flightDetails hides all three sections.
        int adultVisibility = android.view.View.GONE;
        int childVisibility = android.view.View.GONE;
        int infantVisibility = android.view.View.GONE;
        // The mask 0x18 covers bit 0x8 (flightDetails set) and bit 0x10 (invalidateAll). For
        // example, after setFlightDetails, dirtyFlags is 0x8 and 0x8 & 0x18 is nonzero; after only
        // a GST change, 0x4 & 0x18 is 0 and the sections stay as they were.
        if ((dirtyFlags & 0x18L) != 0) {
                if (flightDetails != null) {
                    // read flightDetails.travellersDetails.adultCount > 0 ? View.VISIBLE : View.GONE, and the same for children and infants
                    adultVisibility = flightDetails.getTravellersDetails().getAdultCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    childVisibility = flightDetails.getTravellersDetails().getChildCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    infantVisibility = flightDetails.getTravellersDetails().getInfantCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            // For example, counts of 2, 0 and 1 give adult VISIBLE, child GONE and infant VISIBLE;
            // a count of zero or below hides its section.
            this.adultSection.setVisibility(adultVisibility);
            this.childSection.setVisibility(childVisibility);
            this.infantSection.setVisibility(infantVisibility);
        }
        // The included bindings run on every pass, after this layout's own views, whatever bits
        // were set here.
        executeBindingsOn(bottomCtaBar);
        executeBindingsOn(travellerEmailPhoneLayout);
        executeBindingsOn(gstView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomCtaBar
        flag 1 (0x2L): travellerEmailPhoneLayout
        flag 2 (0x4L): gstView
        flag 3 (0x8L): flightDetails
        flag 4 (0x10L): null
    flag mapping end*/
}
