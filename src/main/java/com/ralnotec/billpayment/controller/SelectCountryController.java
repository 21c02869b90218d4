/*
 * Shows a searchable list of countries and hands the tapped one back to the controller that opened
 * this screen. newInstance parks that controller in a static field, the constructor moves it into
 * the target controller and clears the field, and the selection handler casts the target to
 * SelectCountryCallBack before popping this screen. Typing filters the adapter and swaps the
 * search icon for a clear icon, and Back first clears a non-empty search before leaving.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.gonuclei.billpayments.v1.messages.Country;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SelectCountryAdapter;
import com.ralnotec.billpayment.interfaces.SelectCountryCallBack;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

public class SelectCountryController extends BaseController {

    private static final String                 TAG = "SelectCountryController";
    private              EditText               edtSearch;
    private              ImageView              imgSearch;
    private              ImageView              imgCross;
    private              LinearListView         listView;
    private              View                   noResultView;
    private              SelectCountryAdapter   adapter;
    private              List<Country>          countries;
    /**
     * Holds the target only between newInstance and the constructor; the constructor clears it so
     * the static field keeps no reference to the caller.
     */
    private static       Controller             targetController;

    public SelectCountryController() {
        super();
    }

    /**
     * Takes the target that newInstance stored just before; called directly, the static field is
     * null, no target is set and taps select nothing.
     */
    public SelectCountryController(@Nullable final Bundle args, List<Country> countries) {
        super(args);
        this.countries = countries;
        setTargetController(targetController);
        targetController = null;
    }

    private void onCountryItemClicked(LinearListView parent, View view, int position, long id){
        // The position is resolved through the adapter, the same object that applies the search
        // filter.
        sendSelectedCountryToBillerSelectionPageController(adapter.getItem(position));
    }

    private void clearMobileField(){
        edtSearch.setText("");
    }

    private void onClearClicked(Object o) throws Exception {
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
                // The query is lowercased with the default locale before it reaches the adapter's
                // filter.
                String text = s.toString().toLowerCase(Locale.getDefault());
                // The adapter is null when no country list was given, so typing then only toggles
                // the icons.
                if (adapter != null) {
                    adapter.filter(text);
                }
                // Non-empty text shows the clear icon in place of the search icon; once the text
                // is empty again the search icon returns.
                if(s.toString().length()>0){
                    ViewUtils.setVisibility(imgSearch,View.GONE);
                    ViewUtils.setVisibility(imgCross, View.VISIBLE);
                }else {
                    ViewUtils.setVisibility(imgSearch,View.VISIBLE);
                    ViewUtils.setVisibility(imgCross, View.GONE);
                }
            }
        });
    }

    private void initComponent(){
        // With a null list no adapter and no empty view are set, so the list stays blank.
        if(countries != null){
            adapter = new SelectCountryAdapter(countries);
            listView.setAdapter(adapter);
            listView.setEmptyView(noResultView);
        }
    }


    private void initView(View view){
        edtSearch = view.findViewById(R.id.edtSelectCountry);
        // One line of plain text input for the search query.
        edtSearch.setMaxLines(1);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        imgSearch = view.findViewById(R.id.imgSelectCountrySearch);
        imgCross = view.findViewById(R.id.imgSelectCountryCross);
        listView = view.findViewById(R.id.linearCountryList);
        noResultView = view.findViewById(R.id.no_result_view);
    }

    public static SelectCountryController newInstance(List<Country> countries, Controller targetController) {
        // Must be set before the constructor runs, because the constructor reads and then clears
        // it.
        SelectCountryController.targetController = targetController;
        Bundle bundle = new Bundle();
        return new SelectCountryController(bundle, countries);
    }

    private void sendSelectedCountryToBillerSelectionPageController(Country country) {
        Controller controller = getTargetController();
        // Without a target nothing is sent and the screen stays open; a target that does not
        // implement SelectCountryCallBack makes the cast throw.
        if (controller != null) {
            ((SelectCountryCallBack) controller).onSelectedCountry(country);
            getRouter().popController(this);
        }
    }

    private void setClickListeners() {
        listView.setOnItemClickListener((parent, view, position, id) -> onCountryItemClicked(parent, view, position, id));
        // Tapping the clear icon empties the text, which runs the watcher and so resets both the
        // filter and the icons.
        lifecycle.add(RxViewUtil.click(imgCross).subscribe(o -> onClearClicked(o)));
    }

    @Override
    public ActionBar getActionBar() {
        ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
        if (actionBarProvider != null) {
            return actionBarProvider.getSupportActionBar();
        }
        return null;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_select_country;
    }

    @Override
    public boolean handleBack() {
        // Back with search text clears the search and consumes the event; only an empty search
        // lets Back pop this screen.
        if(edtSearch.getText().toString().length()>0){
            edtSearch.setText("");
            return true;
        }
        return getRouter().popController(this);
    }

    public void setToolbarTitle(String title) {
        Controller parent = getParentController();
        while (parent != null) {
            parent = parent.getParentController();
        }
        getActionBar().setTitle(title);
    }

    @Override
    public void onAttach(@NonNull View view) {
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_Select_country));
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        initView(view);
        initComponent();
        setClickListeners();
        edtSearchTextListener();
    }
}
