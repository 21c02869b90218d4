/*
 * Lets the user enter or edit GST details (number, company name and address) in a bottom-anchored
 * dialog, and reports the validated result to a listener. newInstance stores the GSTInfo protobuf
 * as bytes, onCreate parses it, and onCreateView binds it to the layout. onViewCreated then sets
 * up the toolbar, prefills the inputs and attaches listeners, in that order. Submitting hides the
 * keyboard and validates. Only a passing validation replaces gstInfo, calls the listener given
 * through setGstInfoListener, and dismisses the dialog.
 */
package com.ralnotec.flights.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.GSTInfo;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuFlightsGstDetailsBinding;
import com.ralnotec.flights.util.ErrorClearTextWatcher;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

public class FlightsGSTDetailsFragment extends BaseDialogFragment  {
    private static final String TAG = FlightsGSTDetailsFragment.class.getName();
    private static final String KEY_GST_DATA = "gst_data";
    private FlightsGSTInfoListener gstInfoListener;
    private GSTInfo gstInfo;
    /**
     * Minimum length of the trimmed address; the same value is inserted into the error text.
     */
    private int MIN_CHARS_ADDRESS = 8;

    public NuFlightsGstDetailsBinding binding;

    public static FlightsGSTDetailsFragment newInstance(@NonNull GSTInfo gstInfo) {
        Bundle args = new Bundle();
        args.putByteArray(KEY_GST_DATA, gstInfo.toByteArray());
        FlightsGSTDetailsFragment fragment = new FlightsGSTDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The emitted object is ignored; every emission runs the same submit path.
     */
    private void onSubmitButtonClicked(Object o)  throws  Exception{
        onSubmitClick();

    }

    private void onNavigationClicked(View view) {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, NucleiApplication.getInstance().getThemeId());
        // A parse failure is only logged and leaves gstInfo null, which the binding and initData
        // then receive.
        try {
            byte[] bytesArray = getArguments().getByteArray(KEY_GST_DATA);
            gstInfo = GSTInfo.parseFrom(bytesArray);
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }

    }

    private void addAnimations() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NuFlightsGstDetailsBinding.inflate(inflater, container, false);
        // executePendingBindings applies the bound GSTInfo immediately instead of at the next
        // frame. That happens before addAnimations and before onViewCreated writes the inputs.
        binding.setGstInfo(gstInfo);
        binding.executePendingBindings();
        addAnimations();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        initData();
        initListener();
    }

    /**
     * Must be set before submit for the update to be delivered. Without a listener, a valid submit
     * still dismisses the dialog but reports nothing.
     */
    public void setGstInfoListener(FlightsGSTInfoListener gstInfoListener) {
        this.gstInfoListener = gstInfoListener;
    }

    /**
     * Copies only non-empty values into the inputs, so empty message fields leave whatever text
     * the layout or binding already set.
     */
    private void initData() {
        if (!TextUtils.isEmpty(gstInfo.getGstNumber())) {
            binding.etGstNumber.setText(gstInfo.getGstNumber());
        }
        if (!TextUtils.isEmpty(gstInfo.getCompanyName())) {
            binding.etCompanyName.setText(gstInfo.getCompanyName());
        }
        if (!TextUtils.isEmpty(gstInfo.getAddress())) {
            binding.etAddress.setText(gstInfo.getAddress());
        }
    }

    private void initListener() {

        // Each emission of RxViewUtil.click, called with 1000L as its second argument, goes to
        // onSubmitButtonClicked.
        RxViewUtil.click(binding.ctaSubmit,1000L).subscribe(this::onSubmitButtonClicked);

        // Each input gets an ErrorClearTextWatcher built from the layout that validateGstInfo sets
        // errors on for that input.
        binding.etGstNumber.addTextChangedListener(new ErrorClearTextWatcher(binding.tilGstNumber));
        binding.etCompanyName.addTextChangedListener(new ErrorClearTextWatcher(binding.tilCompanyName));
        binding.etAddress.addTextChangedListener(new ErrorClearTextWatcher(binding.tilAddress));
    }

    private void initToolbar() {
        initializeToolbar(binding.toolbarFragment, getString(R.string.nu_flights_add_gst_details_title), R.drawable.ic_arrow_back_white_24dp);
        binding.toolbarFragment.setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    /**
     * Dismisses only when validation passes. On failure the dialog stays open, with the error
     * shown on the first field that failed.
     */
    private void onSubmitClick() {
        hideKeyBoard();
        if (validateGstInfo()) {
            getDialog().dismiss();
        }
    }

    /**
     * Hides the soft keyboard using the window token of this fragment's view. This is skipped when
     * either the service or the view is null.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (CommonUtil.isNonNull(imm) && CommonUtil.isNonNull(getView())) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Checks the three trimmed inputs in order and stops at the first failure: it sets that
     * field's error, focuses it and returns false, leaving later fields unchecked. Only when all
     * pass is a new GSTInfo built from just these three fields, stored in gstInfo and passed to
     * the listener. For example, a valid number and company name with the address "Flat 12" (7
     * characters) fails the length rule, and 8 is filled into nu_error_min_char_address.
     */
    private boolean validateGstInfo() {
        GSTInfo.Builder gstInfoBuilder = GSTInfo.newBuilder();
        String gstNumber = binding.etGstNumber.getText().toString().trim();
        ValidationResultWrapper resultWrapper = FlightUtil.validateGSTNumber(gstNumber);
        if (!resultWrapper.isValid) {
            binding.tilGstNumber.setError(resultWrapper.validationMessage);
            binding.etGstNumber.requestFocus();
            // An invalid GST number also sets an empty error string on the company name layout.
            binding.tilCompanyName.setError("");
            return false;
        } else {
            gstInfoBuilder.setGstNumber(gstNumber);
        }

        String companyName = binding.etCompanyName.getText().toString().trim();

        if (TextUtils.isEmpty(companyName)) {
            binding.tilCompanyName.setError(getString(R.string.nu_company_name_validation_msg));
            binding.etCompanyName.requestFocus();
            return false;
        } else {
            gstInfoBuilder.setCompanyName(companyName);
        }
        String address = binding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            binding.tilAddress.setError(getString(R.string.nu_error_empty_address));
            binding.etAddress.requestFocus();
            return false;
        } else if (address.length() < MIN_CHARS_ADDRESS) {
            binding.tilAddress.setError(getString(R.string.nu_error_min_char_address, "" + MIN_CHARS_ADDRESS));
            binding.etAddress.requestFocus();
            return false;
        } else {
            gstInfoBuilder.setAddress(address);
        }

        gstInfo = gstInfoBuilder.build();
        if (CommonUtil.isNonNull(gstInfoListener)) {
            gstInfoListener.onGSTDetailsUpdated(gstInfo);
        }
        return true;
    }

    /**
     * Implemented by the caller to receive the GSTInfo built from a passing submit.
     */
    public interface FlightsGSTInfoListener {
        void onGSTDetailsUpdated(GSTInfo gstInfo);
    }

}
