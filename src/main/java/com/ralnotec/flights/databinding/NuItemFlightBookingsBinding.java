/*
 * Declares the row binding for a flight booking. It has two bindable variables, the booking
 * details object and an item string, plus typed references to the route, date and direction views
 * of nu_item_flight_bookings. The setters are left to the subclass, which decides what a change
 * marks dirty. The getters only return the stored fields. Static inflate and bind overloads create
 * the binding or attach it, supplying DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flights.R;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuItemFlightBookingsBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setFlightBookingDetails and read when views are rebound; null is
     * accepted.
     */
    @Bindable
    public FlightBookingDetails mFlightBookingDetails;
    @Bindable
    public String mItem;
    @NonNull
    public final ImageView imgRouteDirection;
    @NonNull
    public final TextView txtRouteDestination;
    @NonNull
    public final TextView txtRouteSource;
    @NonNull
    public final NuTextView txtShortDate;
    @NonNull
    public final NuTextView txtShortDay;
    @NonNull
    public final TextView txtTravelDate;
    @NonNull
    public final LinearLayout viewDate;
    @NonNull
    public final LinearLayout viewRouteDirection;

    /**
     * The eight views come already found, in alphabetical parameter order rather than the order of
     * their binding slots.
     */
    public NuItemFlightBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRouteDirection, TextView txtRouteDestination, TextView txtRouteSource, NuTextView txtShortDate, NuTextView txtShortDay, TextView txtTravelDate, LinearLayout viewDate, LinearLayout viewRouteDirection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRouteDirection = imgRouteDirection;
        this.txtRouteDestination = txtRouteDestination;
        this.txtRouteSource = txtRouteSource;
        this.txtShortDate = txtShortDate;
        this.txtShortDay = txtShortDay;
        this.txtTravelDate = txtTravelDate;
        this.viewDate = viewDate;
        this.viewRouteDirection = viewRouteDirection;
    }

    /**
     * Implementations must store the value in mFlightBookingDetails for getFlightBookingDetails to
     * return it.
     */
    public abstract void setFlightBookingDetails(@Nullable FlightBookingDetails flightBookingDetails);

    @Nullable
    public FlightBookingDetails getFlightBookingDetails() {
        return mFlightBookingDetails;
    }

    /**
     * Implementations must store the value in mItem for getItem to return it.
     */
    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static NuItemFlightBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemFlightBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only provides layout parameters, as
        // with LayoutInflater.inflate.
        return (NuItemFlightBookingsBinding) ViewDataBinding.<NuItemFlightBookingsBinding>inflateInternal(inflater, R.layout.nu_item_flight_bookings, root, attachToRoot, component);
    }

    @NonNull
    public static NuItemFlightBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemFlightBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root unattached and without parent layout parameters.
        return (NuItemFlightBookingsBinding) ViewDataBinding.<NuItemFlightBookingsBinding>inflateInternal(inflater, R.layout.nu_item_flight_bookings, null, false, component);
    }

    public static NuItemFlightBookingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NuItemFlightBookingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of nu_item_flight_bookings for the result to be this binding
        // type.
        return (NuItemFlightBookingsBinding)bind(component, view, R.layout.nu_item_flight_bookings);
    }
}
