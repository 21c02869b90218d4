/*
 * Shows a searchable list of states and returns the tapped one to the controller that opened the
 * screen. The caller passes through newInstance, which sets a static field that the constructor
 * copies into the target controller and then clears. A tap casts the target to
 * SelectStateCallBack, sends the state and pops this screen. The search box filters the adapter
 * and swaps the search and clear icons, and Back clears any search text before it leaves.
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
import com.gonuclei.billpayments.v1.messages.State;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SelectStateAdapter;
import com.ralnotec.billpayment.interfaces.SelectStateCallBack;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

public class SelectStateController  extends BaseController {

    private static final String                 TAG = "SelectStateController";
    private              EditText               edtSearch;
    private              ImageView              imgSearch;
    private              ImageView              imgCross;
    private              LinearListView         listView;
    private              View                   noResultView;
    private              SelectStateAdapter     adapter;
    private              List<State>            states;
    /**
     * Bridges the target from newInstance to the constructor only; it is null again as soon as the
     * constructor has run.
     */
    private static       Controller             targetController;

    public SelectStateController() {
        super();
    }

    /**
     * Reads the static target set by newInstance; when called on its own the field is null, so no
     * target is set and a tap sends nothing.
     */
    public SelectStateController(@Nullable final Bundle args, List<State> states) {
        super(args);
        this.states = states;
        setTargetController(targetController);
        targetController = null;
    }

    private void onStateItemClicked(LinearListView parent, View view, int position, long id){
        // The item is taken from the adapter, which also owns the filtering, so the row and the
        // state come from the same list.
        sendSelectedStateToBillerSelectionPageController(adapter.getItem(position));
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
                // Lowercased with the default locale before filtering, the same way in the country
                // screen.
                String text = s.toString().toLowerCase(Locale.getDefault());
                // There is no adapter when the state list was null, and then typing only changes
                // the icons.
                if (adapter != null) {
                    adapter.filter(text);
                }
                // Any text shows the clear icon and hides the search icon; empty text reverses
                // this.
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
        // A null list leaves the view without adapter or empty view.
        if(states != null){
            adapter = new SelectStateAdapter(states);
            listView.setAdapter(adapter);
            // The empty view appears when the adapter holds no rows.
            listView.setEmptyView(noResultView);
        }
    }


    private void initView(View view){
        edtSearch = view.findViewById(R.id.edtSearchState);
        edtSearch.setMaxLines(1);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        imgSearch = view.findViewById(R.id.imgSelectStateSearch);
        imgCross = view.findViewById(R.id.imgSelectStateCross);
        listView = view.findViewById(R.id.linearStateList);
        noResultView = view.findViewById(R.id.no_result_view);
    }

    public static SelectStateController newInstance(List<State> states, Controller targetController) {
        // Set before the constructor call, since the constructor consumes and clears it.
        SelectStateController.targetController = targetController;
        Bundle bundle = new Bundle();
        return new SelectStateController(bundle, states);
    }

    private void sendSelectedStateToBillerSelectionPageController(State state) {
        Controller controller = getTargetController();
        // With no target the tap is ignored and the screen stays; a target not implementing
        // SelectStateCallBack makes the cast throw.
        if (controller != null) {
            ((SelectStateCallBack) controller).onSelectedState(state);
            getRouter().popController(this);
        }
    }

    private void setClickListeners() {
        listView.setOnItemClickListener((parent, view, position, id) -> onStateItemClicked(parent, view, position, id));
        // The clear icon empties the search box, and the watcher then resets the filter and the
        // icons.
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
        return R.layout.controller_select_state;
    }

    @Override
    public boolean handleBack() {
        // Back first clears a non-empty search and consumes the event; with an empty search it
        // pops this controller.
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
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_Select_State));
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
