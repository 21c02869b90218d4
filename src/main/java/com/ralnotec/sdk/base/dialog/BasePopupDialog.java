/*
 * Gives a DialogFragment a layout, a dismissible flag and a hook on the inflated view, all
 * supplied by the subclass, and onCreateView applies them in that order.
 */
package com.ralnotec.sdk.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A popup with its own layout, which the user can or cannot dismiss by tapping outside or back. */
public abstract class BasePopupDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract boolean isDismissible();

    public abstract void onViewCreated(View view);

    public abstract void showDialog(Activity activity);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This runs on each view creation, so isDismissible() is read again whenever the fragment
        // builds its view anew.
        setCancelable(isDismissible());
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewCreated(view);
        return view;
    }
}
