/*
 * Holds typed references to the two traveller text views of the nu_item_eticket_refund_details
 * layout and gives static ways to get them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in
 * ViewDataBinding.bind on a view that already shows the layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() in its place.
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

public abstract class NuItemEticketRefundDetailsBinding extends ViewDataBinding {
    @NonNull
    public final NuTextView tvTravellerAgeGroup;
    @NonNull
    public final NuTextView tvTravellerName;

    /**
     * Receives the two views already located by the subclass; the base constructor takes the
     * component, the root and the count of observed local fields.
     */
    public NuItemEticketRefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, NuTextView tvTravellerAgeGroup, NuTextView tvTravellerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTravellerAgeGroup = tvTravellerAgeGroup;
        this.tvTravellerName = tvTravellerName;
    }

    @NonNull
    public static NuItemEticketRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemEticketRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null but attachToRoot is false, root only supplies layout parameters
        // for the inflated view, as with LayoutInflater.inflate.
        return (NuItemEticketRefundDetailsBinding) ViewDataBinding.<NuItemEticketRefundDetailsBinding>inflateInternal(inflater, R.layout.nu_item_eticket_refund_details, root, attachToRoot, component);
    }

    @NonNull
    public static NuItemEticketRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemEticketRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is not attached and gets no layout
        // parameters from a parent.
        return (NuItemEticketRefundDetailsBinding) ViewDataBinding.<NuItemEticketRefundDetailsBinding>inflateInternal(inflater, R.layout.nu_item_eticket_refund_details, null, false, component);
    }

    public static NuItemEticketRefundDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NuItemEticketRefundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses this layout's id, so the view passed in must be the root of
        // nu_item_eticket_refund_details for the result to be this binding type.
        return (NuItemEticketRefundDetailsBinding)bind(component, view, R.layout.nu_item_eticket_refund_details);
    }
}
