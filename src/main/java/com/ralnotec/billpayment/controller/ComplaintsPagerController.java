/*
 * Tabbed complaint screen built on a Mosby LCE controller with a view state. On a fresh view state
 * the presenter's loadData runs. The loaded GetOrderComplaintListResponse arrives in setContent,
 * is saved into ComplaintPagerViewState and drives a ComplaintPagerAdapter whose pages the
 * TabLayout mirrors. A ReloadData event, posted by ComplaintOrderDetailController in the
 * raise-dispute flow, sets isReload, and the next onAttach then asks the presenter to reload.
 */
package com.ralnotec.billpayment.controller;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.gonuclei.billpayments.v1.messages.GetOrderComplaintListResponse;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.ComplaintPagerAdapter;
import com.ralnotec.billpayment.eventBus.ReloadData;
import com.ralnotec.billpayment.presenter.ComplaintPagerPresenter;
import com.ralnotec.billpayment.view.ComplaintPagerView;
import com.ralnotec.billpayment.viewstate.ComplaintPagerViewState;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.deeplink.AppDeepLink;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Controller to show complaint lists in a tabbed pager
 */

@AppDeepLink("/billpayment/complaint")
public class ComplaintsPagerController extends BaseMvpLceController
    implements ComplaintPagerView {

  private ViewPager pager;
  private TabLayout tabLayout;
  /**
   * Set only by OnReloadData and checked in onAttach to trigger a presenter reload.
   */
  private boolean isReload=false;


  /**
   * Nothing is rebuilt on restore here; the pager is filled only through setContent.
   */
  @Override public void onViewStateInstanceRestored(boolean viewStateRestored) {
  }

  private void initView(View view) {
    tabLayout = (TabLayout) view.findViewById(R.id.tabLayoutComplaints);
    pager = (ViewPager) view.findViewById(R.id.pagerComplaints);
  }

  public static ComplaintsPagerController newInstance() {
    return new ComplaintsPagerController();
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_complaints_pager;
  }

  @Override
  public void onControllerViewInitialized(View view) {
    initView(view);
  }

  /**
   * Stores the response in the view state before building the pager, so populateUiData reads the
   * same object back from getViewState().
   */
  public void setContent(GetOrderComplaintListResponse getOrderComplaintListResponse) {
    super.setContent(getOrderComplaintListResponse);
    getViewState().setOrderComplaintListReposne(getOrderComplaintListResponse);
   populateUiData();
  }

  /**
   * Each call creates a new adapter that replaces the pager's pages, and setupWithViewPager then
   * rebuilds the tabs from those pages.
   */
  private void populateUiData() {
    ComplaintPagerAdapter adapter = new ComplaintPagerAdapter(ComplaintsPagerController.this, getViewState().
    getComplaintListResponse());
    pager.setAdapter(adapter);
    tabLayout.setupWithViewPager(pager);

  }

  @NonNull
  @Override
  public MvpPresenter createPresenter() {
    return new ComplaintPagerPresenter();
  }

  @NonNull
  @Override
  public ViewState createViewState() {
    return new ComplaintPagerViewState();
  }

  /**
   * Untyped entry point from the LCE base class. The cast expects the presenter to deliver only
   * GetOrderComplaintListResponse and throws ClassCastException for anything else.
   */
  @Override
  public void setContent(Object content) {
    setContent((GetOrderComplaintListResponse) content);
  }

  /**
   * Runs when no saved view state exists and starts the first load.
   */
  @Override
  public void onNewViewStateInstance() {
    getPresenter().loadData();
  }

  /**
   * Registration happens on attach and removal only in onDestroy, so the controller keeps
   * receiving ReloadData while detached, for example while the detail screen is pushed over it.
   * The isReload check then acts on the next attach. The isRegistered guard stops repeated
   * attaches from registering twice, which EventBus rejects with an exception.
   */
  @Override
  public void onAttach(@NonNull View view) {
    super.onAttach(view);
    setToolbarTitle(NucleiApplication.getInstanceContext().
        getString(R.string.nu_bbps_complaint_title));
    if(isReload){
      getPresenter().reload();
    }
    if(!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public int getNetworkErrorViewId() {
    return R.id.errorView;
  }

  @Override public ActionBar getActionBar() {
    ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
    if (actionBarProvider != null) {
      return actionBarProvider.getSupportActionBar();
    }
    return null;
  }

  public void setToolbarTitle(String title) {
    Controller controller = this;
    while (controller.getParentController() != null) {
      controller = controller.getParentController();
    }
    getActionBar().setTitle(title);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  @NonNull public ComplaintPagerPresenter getPresenter() {
    return (ComplaintPagerPresenter) super.getPresenter();
  }

  @Override
  public ComplaintPagerViewState getViewState() {
    return (ComplaintPagerViewState) super.getViewState();
  }

  /**
   * EventBus calls this on the posting thread by default; event.item true schedules a reload for
   * the next attach.
   */
  @Subscribe
  public void OnReloadData(ReloadData event){
    isReload = event.item;
  }
}
