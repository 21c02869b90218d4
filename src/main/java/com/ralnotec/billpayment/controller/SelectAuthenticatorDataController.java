/*
 * Lets the user pick one value from the multi-valued data of an Authenticators message, with a
 * search box that filters the list while typing. newInstance serializes the message into the
 * arguments and stores the calling controller in a static field. The constructor turns that field
 * into the Conductor target and clears it. On view creation the views are found, the message is
 * parsed to set the hint and fill the adapter, and then the click and text listeners are attached.
 * Choosing an item passes its MultiValueObject to the target's SelectAuthenticatorDataCallBack and
 * pops this screen.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.gonuclei.billpayments.v1.messages.Authenticators;
import com.gonuclei.billpayments.v1.messages.MultiValueObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SelectAuthenticatorDataAdapter;
import com.ralnotec.billpayment.interfaces.SelectAuthenticatorDataCallBack;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectAuthenticatorDataController extends BaseController {

    private static final String TAG = SelectAuthenticatorDataController.class.getSimpleName();

    private EditText edtSearch;
    private ImageView imgSearch;
    private ImageView imgCross;
    private LinearListView listView;
    private View      noResultView;
    private List<String> items;
    public static final String KEY_AUTHENTICATOR = "authenticators";

    private Authenticators authenticators;
    private SelectAuthenticatorDataAdapter adapter;
    /**
     * Static hand-off slot that the one-argument constructor reads and then clears. newInstance
     * must set it before calling that constructor.
     */
    private static Controller targetController;

    public SelectAuthenticatorDataController() {
    }

    public SelectAuthenticatorDataController(Bundle arg) {
        super(arg);
        setTargetController(targetController);
        targetController = null;
    }

    private void onItemClick(LinearListView parent, View view, int position, long id) {
        sendSelectedDataToBillerSelectionPageController(adapter.getItem(position));
    }


    private void clearMobileField() {
        edtSearch.setText("");
    }

    private void onClearClick(Object o) throws Exception {
        clearMobileField();
    }

    private void edtSearchTextListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lower-cased with the default locale before filtering. For example,
                // typing "Ab" filters on "ab", hides the search icon and shows the cross, and
                // deleting the text brings the search icon back.
                String text = s.toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
                if (s.toString().length() > 0) {
                    ViewUtils.setVisibility(imgSearch, View.GONE);
                    ViewUtils.setVisibility(imgCross, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(imgSearch, View.VISIBLE);
                    ViewUtils.setVisibility(imgCross, View.GONE);
                }
            }
        });
    }


    private void initComponent() {
        try {
            // The bytes were written by newInstance from the same message type. A parse failure is
            // logged and the current controller is popped.
            authenticators = Authenticators.parseFrom(getArgs().getByteArray(KEY_AUTHENTICATOR));
        } catch (
                InvalidProtocolBufferException e) {
            Logger.log(TAG, e);
            getRouter().popCurrentController();
        }
        // The search hint is the authenticator's field name taken from the parsed message.
        edtSearch.setHint(authenticators.getFieldName());
        // The message's repeated list is copied into a new ArrayList, so the adapter gets a list
        // of its own rather than the message's list.
        List<MultiValueObject> multiValueObjectList = new ArrayList<>();
        multiValueObjectList.addAll(authenticators.getMultiValuedDataList());
        adapter = new SelectAuthenticatorDataAdapter(multiValueObjectList);
        listView.setAdapter(adapter);
        // The no-result view is registered as the list's empty view, for the case where the
        // adapter holds no items.
        listView.setEmptyView(noResultView);
    }

    private void initView(View view) {
        edtSearch = view.findViewById(R.id.edtSelectBiller);
        // The search box is kept to one line of plain text input.
        edtSearch.setMaxLines(1);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        imgSearch = view.findViewById(R.id.imgSelectBillerSearch);
        imgCross = view.findViewById(R.id.imgSelectBillerCross);
        listView = view.findViewById(R.id.linearBillerList);
        noResultView = view.findViewById(R.id.no_result_view);
    }

    public static SelectAuthenticatorDataController newInstance(Authenticators authenticators, Controller controller) {
        targetController = controller;
        Bundle bundle = new Bundle();
        bundle.putByteArray(KEY_AUTHENTICATOR, authenticators.toByteArray());
        return new SelectAuthenticatorDataController(bundle);
    }

    private void sendSelectedDataToBillerSelectionPageController(MultiValueObject multiValueObject) {
        // With no target set, nothing is sent and the screen stays open. The target is cast to
        // SelectAuthenticatorDataCallBack without a check, so it must implement that interface.
        Controller target = getTargetController();
        if (target != null) {
            ((SelectAuthenticatorDataCallBack) target).onSelectedAuthenticatorItem(multiValueObject);
            getRouter().popController(this);
        }
    }


    private void setClickListeners() {
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        // The clear-icon subscription is added to lifecycle. Clearing empties the box, which runs
        // the text watcher again, resetting the filter to an empty query and restoring the search
        // icon.
        lifecycle.add(RxViewUtil.click(imgCross).subscribe(o -> onClearClick(o)));
    }

    @Override
    public ActionBar getActionBar() {
        // Casts the router's activity to ActionBarProvider and returns its support action bar, or
        // null when there is no activity.
        ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
        if (actionBarProvider != null) {
            return actionBarProvider.getSupportActionBar();
        }
        return null;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_select_biller;
    }

    @Override
    public boolean handleBack() {
        // A back press first clears a non-empty search and consumes the press. Only with an empty
        // box does it pop this controller, returning whether the router did so.
        if (edtSearch.getText().toString().length() > 0) {
            edtSearch.setText("");
            return true;
        } else {
            return getRouter().popController(this);
        }
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // The views must be looked up before initComponent and the listeners use them, so this
        // order is required.
        initView(view);
        initComponent();
        setClickListeners();
        edtSearchTextListener();
    }

    public void setToolbarTitle(String title) {
        Controller controller = getParentController();
        while (null != controller) {
            controller = controller.getParentController();
        }
        // getActionBar can return null, so this should be called only while an activity is
        // attached.
        getActionBar().setTitle(title);
    }

}
