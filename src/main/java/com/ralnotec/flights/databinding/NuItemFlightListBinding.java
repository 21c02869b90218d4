/*
 * Gives typed access to a flight list row made of two included layouts. One is bound through
 * NuItemFullViewRoundTripBinding and the other through NuItemPartialFlightListBinding. The child
 * bindings arrive through the constructor and are kept as final fields. The inflate and bind
 * overloads work only with nu_item_flight_list and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class NuItemFlightListBinding extends ViewDataBinding {
    /**
     * Child binding for the full round-trip view; its inner views are reached through this object,
     * since this class declares none of them itself.
     */
    @NonNull
    public final NuItemFullViewRoundTripBinding fullView;
    @NonNull
    public final NuItemPartialFlightListBinding partialView;

    /**
     * Both child bindings must exist before this constructor runs, because the final fields are
     * set only here.
     */
    public NuItemFlightListBinding(Object _bindingComponent, View _root, int _localFieldCount, NuItemFullViewRoundTripBinding fullView, NuItemPartialFlightListBinding partialView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullView = fullView;
        this.partialView = partialView;
    }

    @NonNull
    public static NuItemFlightListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemFlightListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only lends layout parameters to the
        // inflated row.
        return (NuItemFlightListBinding) ViewDataBinding.<NuItemFlightListBinding>inflateInternal(inflater, R.layout.nu_item_flight_list, root, attachToRoot, component);
    }

    @NonNull
    public static NuItemFlightListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NuItemFlightListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row's root receives no parent layout parameters and is not
        // attached.
        return (NuItemFlightListBinding) ViewDataBinding.<NuItemFlightListBinding>inflateInternal(inflater, R.layout.nu_item_flight_list, null, false, component);
    }

    public static NuItemFlightListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NuItemFlightListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of nu_item_flight_list for the result to be this binding type.
        return (NuItemFlightListBinding)bind(component, view, R.layout.nu_item_flight_list);
    }
}
