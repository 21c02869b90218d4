/*
 * Holds typed references to the discount, new-fare and old-fare text views of the
 * nu_item_flight_airline_fare_info_layout layout. Static inflate and bind overloads create the
 * binding or attach it to an existing view. Every overload that takes no component delegates to
 * its sibling, passing DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuItemFlightAirlineFareInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NuTextView airlineDiscountTv;
    @NonNull
    public final NuTextView airlineNewFareTv;
    @NonNull
    public final NuTextView airlineOldFareTv;

    /**
     * The three views arrive already located and in alphabetical parameter order, not in the order
     * of their binding slots; the base constructor receives the component, the root and the count
     * of observed fields.
     */
    public NuItemFlightAirlineFareInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NuTextView airlineDiscountTv, NuTextView airlineNewFareTv, NuTextView airlineOldFareTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.airlineDiscountTv = airlineDiscountTv;
        this.airlineNewFareTv = airlineNewFareTv;
        this.airlineOldFareTv = airlineOldFareTv;
    }

    @NonNull
    public static NuItemFlightAirlineFareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemFlightAirlineFareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only lends layout parameters to the
        // inflated view, following LayoutInflater.inflate.
        return (NuItemFlightAirlineFareInfoLayoutBinding) ViewDataBinding.<NuItemFlightAirlineFareInfoLayoutBinding>inflateInternal(inflater, R.layout.nu_item_flight_airline_fare_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NuItemFlightAirlineFareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemFlightAirlineFareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated root is neither attached nor given layout
        // parameters from a parent.
        return (NuItemFlightAirlineFareInfoLayoutBinding) ViewDataBinding.<NuItemFlightAirlineFareInfoLayoutBinding>inflateInternal(inflater, R.layout.nu_item_flight_airline_fare_info_layout, null, false, component);
    }

    public static NuItemFlightAirlineFareInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NuItemFlightAirlineFareInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed here, so the view must be the root of
        // nu_item_flight_airline_fare_info_layout for the result to be this binding type.
        return (NuItemFlightAirlineFareInfoLayoutBinding)bind(component, view, R.layout.nu_item_flight_airline_fare_info_layout);
    }
}
