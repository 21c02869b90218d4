/*
 * Shows the subcategories of one bill category as a four-column grid under a header. newInstance
 * serializes the SubCategoryData protobuf into the arguments bundle, and when the view is ready
 * initComponent parses it back before populateDataInUI fills the header and builds the adapter
 * with the entries, the router, the data and the lifecycle.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.gonuclei.billpayments.v1.messages.SubCategoryData;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SubCategoriesAdapter;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class SubCategoryController extends BaseController {

    private static final String            KEY_SUB_CATEGORY_DATA = "subCategoryData";
    private              RecyclerView      subcategory_tiles;
    private              NuTextView        tv_subcategories_header;
    /**
     * Null until initComponent parses the arguments, and still null if parsing fails.
     */
    private              SubCategoryData   subCategoryData;

    public SubCategoryController() {
    }

    private SubCategoryController(@Nullable final Bundle args) {
        super(args);
    }

    private void initComponent(){
        try {
            // The bytes are the ones written by newInstance; a parse error is only logged.
            byte[] dataArray = getArgs().getByteArray(KEY_SUB_CATEGORY_DATA);
            subCategoryData = SubCategoryData.parseFrom(dataArray);
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(e);
        }
    }

    private void initView(View v){
        tv_subcategories_header = v.findViewById(R.id.tv_subcategories_header);
        subcategory_tiles = v.findViewById(R.id.subcategory_tiles);
    }

    public static SubCategoryController newInstance(SubCategoryData subCategoryData) {

        Bundle args = new Bundle();
        // Serializing to bytes lets the message travel in the Bundle; initComponent parses it
        // back.
        args.putByteArray(KEY_SUB_CATEGORY_DATA,subCategoryData.toByteArray());
        return new SubCategoryController(args);
    }

    private void populateDataInUI(){
        ViewUtils.setText(tv_subcategories_header, subCategoryData.getCategoryHeader());

        // Four tiles per row, so for example 10 entries fill rows of 4, 4 and 2.
        subcategory_tiles.setLayoutManager(new GridLayoutManager(getControllerView().getContext(), 4));
        SubCategoriesAdapter subCategoriesAdapter = new SubCategoriesAdapter(subCategoryData.getCategoryDetailsList(), getRouter(), subCategoryData, lifecycle);
        // The cap given to the adapter is the full list size, for example 10 for 10 entries.
        subCategoriesAdapter.setMaxCount(subCategoryData.getCategoryDetailsList().size());
        subcategory_tiles.setAdapter(subCategoriesAdapter);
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
        return R.layout.controller_subcategory;
    }

    @Override
    public void onAttach(@NonNull View view) {
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_Bills));
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(final View view) {
        // Views first, then the parsed data, then population, which needs both.
        initView(view);
        initComponent();
        populateDataInUI();
    }

    public void setToolbarTitle(String title) {
        Controller parent = getParentController();
        while (parent != null) {
            parent = parent.getParentController();
        }
        getActionBar().setTitle(title);
    }
}
