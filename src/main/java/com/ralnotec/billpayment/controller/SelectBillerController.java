/*
 * Lets the user pick a biller from a list supplied by the caller, with a search box that filters
 * the list while typing. The biller list and the target controller are passed straight to the
 * constructor, so the arguments bundle stays empty and the list lives only in a field. On view
 * creation the views are found, the adapter is built and the click and text listeners are
 * attached. On attach the toolbar title is set. Choosing a biller sends its BillerDetails to the
 * target's SelectBillerCallBack and pops this screen.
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
import com.gonuclei.billpayments.v1.messages.BillerDetails;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SelectBillerAdapter;
import com.ralnotec.billpayment.interfaces.SelectBillerCallBack;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

public class SelectBillerController extends BaseController {

    private EditText edtSearch;
    private ImageView imgSearch;
    private ImageView imgCross;
    private LinearListView listView;
    private View noResultView;
    /**
     * Kept only in this field, not in the bundle. When it is null, no adapter is created and the
     * list stays empty.
     */
    private List<BillerDetails> billerDetailsList;
    private SelectBillerAdapter adapter;

    public SelectBillerController() {
    }

    /**
     * Sets the target directly from the parameter, with no static hand-off.
     */
    public SelectBillerController(Bundle arg, List<BillerDetails> billers, Controller targetController) {
        super(arg);
        this.billerDetailsList = billers;
        setTargetController(targetController);
    }

    private void onItemClick(LinearListView parent, View view, int position, long id) {
        sendSelectedBillerToBillerSelectionPageController(adapter.getItem(position));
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
                // The query is lower-cased with the default locale. For example, typing "Ab"
                // filters on "ab" and swaps the search icon for the cross, and an empty box swaps
                // them back.
                String text = s.toString().toLowerCase(Locale.getDefault());
                // The adapter is null when no biller list was given, hence the guard before
                // filtering.
                if (adapter != null)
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
        edtSearch.setHint(getString(R.string.nu_select_biller));
        // Only a non-null list gets an adapter and an empty view; otherwise the list is left
        // without either.
        if (null != billerDetailsList) {
            adapter = new SelectBillerAdapter(billerDetailsList);
            listView.setAdapter(adapter);
            listView.setEmptyView(noResultView);
        }
    }

    private void initView(View view) {
        edtSearch = view.findViewById(R.id.edtSelectBiller);
        edtSearch.setMaxLines(1);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        imgSearch = view.findViewById(R.id.imgSelectBillerSearch);
        imgCross = view.findViewById(R.id.imgSelectBillerCross);
        listView = view.findViewById(R.id.linearBillerList);
        noResultView = view.findViewById(R.id.no_result_view);
    }

    /**
     * The bundle is created empty; the billers and the target reach the controller only through
     * the constructor.
     */
    public static SelectBillerController newInstance(List<BillerDetails> billerDetailsList, Controller controller) {
        Bundle bundle = new Bundle();
        return new SelectBillerController(bundle, billerDetailsList, controller);
    }

    private void sendSelectedBillerToBillerSelectionPageController(BillerDetails billerDetails) {
        // With no target set, nothing is sent and the screen stays open. The target is cast to
        // SelectBillerCallBack without a check, so it must implement that interface.
        Controller target = getTargetController();
        if (target != null) {
            ((SelectBillerCallBack) target).onSelectedBiller(billerDetails);
            getRouter().popController(this);
        }
    }


    private void setClickListeners() {
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        // Clearing through the cross empties the box, which runs the text watcher again and resets
        // the filter and icons.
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
        // The title string is read through the application instance context and set before
        // super.onAttach runs.
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_Select_biller));
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // The views must be looked up before the adapter and the listeners are set up, so this
        // order is required.
        initView(view);
        initComponent();
        setClickListeners();
        edtSearchTextListener();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setToolbarTitle(String title) {
        Controller controller = getParentController();
        while (null != controller) {
            controller = controller.getParentController();
        }
        // getActionBar can return null, so this should be called only while an activity is
        // attached, as it is from onAttach.
        getActionBar().setTitle(title);
    }

}
