/*
 * Builds a two-page pager for complaints from one response. The first page shows the response's
 * raise-complaint list and the second its complaint list. The constructor converts both lists into
 * ComplaintData, wraps each in a ComplaintController and fills the matching tab titles from string
 * resources, so controllers and titles share indexes. configureRouter then gives each page's
 * router the controller prepared for its position.
 */
package com.ralnotec.billpayment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.gonuclei.billpayments.v1.messages.ComplaintList;
import com.gonuclei.billpayments.v1.messages.GetOrderComplaintListResponse;
import com.gonuclei.billpayments.v1.messages.RaiseComplaintList;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.controller.ComplaintController;
import com.ralnotec.billpayment.model.ComplaintData;
import com.ralnotec.sdk.NucleiApplication;

import java.util.ArrayList;
import java.util.List;

public class ComplaintPagerAdapter extends RouterPagerAdapter {

    /**
     * Built once in the constructor; index 0 holds the raise-complaint page and index 1 the
     * complaint page, matching the order of titles.
     */
    public List<Controller> controllers;
    public List<String> titles;

    public ComplaintPagerAdapter(@NonNull Controller host, GetOrderComplaintListResponse complaintListResponse) {
        super(host);
        setupController(complaintListResponse);
        setupTitlesList();
    }


    /**
     * Maps each complaint into a ComplaintData flagged as a complaint and carrying its complaint
     * id; an empty input gives an empty list and so an empty page.
     */
    private List<ComplaintData> getComplaintListData(List<ComplaintList> complaintListList) {
        List<ComplaintData> list = new ArrayList<>();
        for (ComplaintList complaintList : complaintListList) {
            ComplaintData data = new ComplaintData();
            data.isComplaint=true;
            data.complaintId = complaintList.getComplaintId();
            data.status = complaintList.getComplaintStatus();
            data.date = complaintList.getComplaintDate();
            data.billerLogo = complaintList.getBillerLogo();
            data.billerName = complaintList.getBillerName();
            data.amount = complaintList.getAmount();
            data.orderId = complaintList.getOrderId();
            list.add(data);
        }
        return list;
    }

    /**
     * Maps each raise entry into ComplaintData flagged as not a complaint, with the account id and
     * sub-category name instead of a complaint id, and order status in place of complaint status.
     */
    private List<ComplaintData> getRaiseComplaintListData(List<RaiseComplaintList> complaintListList) {
        List<ComplaintData> list = new ArrayList<>();
        for (RaiseComplaintList complaintList : complaintListList) {
            ComplaintData data = new ComplaintData();
            data.isComplaint=false;
            data.accountId = complaintList.getAccountId();
            data.status = complaintList.getOrderStatus();
            data.date = complaintList.getDate();
            data.billerLogo = complaintList.getBillerLogo();
            data.billerName = complaintList.getBillerName();
            data.amount= complaintList.getAmount();
            data.orderId= complaintList.getOrderId();
            data.subCategoryName = complaintList.getBillerSubcategory();
            list.add(data);
        }
        return list;
    }

    /**
     * Strings are read through the application context, since the adapter has no view of its own
     * to resolve them from.
     */
    private String getString(@StringRes int id) {
        return NucleiApplication.getInstanceContext().getString(id);
    }

    private void setupController(GetOrderComplaintListResponse complaintListResponse) {
        controllers = new ArrayList<>();

        List<ComplaintData> complaintData = getComplaintListData(complaintListResponse.getComplaintListList());
        List<ComplaintData> raiseComodiComplaintData = getRaiseComplaintListData(complaintListResponse.getRaiseComplaintListList());

        // Added first so it lands at position 0, under the first title.
        controllers.add(ComplaintController.newInstance(raiseComodiComplaintData,complaintListResponse,"",""));
        controllers.add(ComplaintController.newInstance(complaintData,complaintListResponse,"",""));
    }

    private void setupTitlesList() {
        titles = new ArrayList<>();

        titles.add(getString(R.string.nu_raise_complaint));
        titles.add(getString(R.string.nu_track_complaint));

    }

    @Override
    public void configureRouter(@NonNull Router router, int position) {
        // Each page reuses the controller built once for its index instead of creating a new one.
        // The host keeps a page's router across adapters, so a reloaded list replaces its root.
        Controller controller = controllers.get(position);
        // The check compares by reference, so a router already rooted at this exact controller
        // keeps its state and is not reset.
        if (!router.hasRootController() || router.getBackstack().get(0).controller() != controller) {
            router.setRoot(RouterTransaction.with(controller));
        }
    }

    @Override
    public int getCount() {
        // The page count follows titles, which works only while titles and controllers keep the
        // same length.
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
