/*
 * Shows a cancellation policy's text under a toolbar whose back arrow closes the screen.
 * getInstance packs the url and the description into the args bundle. onControllerViewInitialized
 * reads the description back once the view is built.
 */
package com.ralnotec.hotels.controller.policy;

import android.os.Bundle;
import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerCancellationPolicyBinding;
import com.ralnotec.hotels.controller.base.BaseHotelController;

/**
 * A hotel's cancellation policy, opened from its summary; back closes it.
 */
public class CancellationPolicyController extends BaseHotelController<NuControllerCancellationPolicyBinding> {

    private static final String ARG_URL = "arg_url";
    private static final String ARG_DESCRIPTION = "arg_description";

    /**
     * Conductor recreates a controller through this Bundle constructor, so callers use getInstance
     * to fill the bundle.
     */
    public CancellationPolicyController(Bundle args) {
        super(args);
    }

    public static CancellationPolicyController getInstance(String url, String description) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_DESCRIPTION, description);
        return new CancellationPolicyController(bundle);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_cancellation_policy;
    }

    @Override
    public int getBindingVariable() {
        return BR.cancelPolicyController;
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        getViewDataBinding().cancelPolicyText.setText(getArgs().getString(ARG_DESCRIPTION));
        // handleBack lets the router pop this controller the same way the system back key would.
        getViewDataBinding().cancelPolicyToolbar.setNavigationOnClickListener(v -> getRouter().handleBack());
    }
}
