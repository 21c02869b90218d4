/*
 * Runs the hotels landing screen as three Conductor routers over separate containers: one for the
 * search controller, one for the landing controller and one for a room/guest picker shown on
 * demand. The controllers call back into this activity through the implemented interfaces. The
 * activity looks controllers up by tag and forwards config, room/guest choices and activity
 * results to them. Toolbar back taps, coupon menu taps, search submissions and picker submissions
 * arrive as Rx streams held in one CompositeDisposable, which is passed to
 * RxUtil.onLifeCycleUnsubscribe in onDestroy. onCreate must set the content view and create the
 * disposable and subject before initView and initListener use them.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.listener.HotelSearchControllerCallback;
import com.ralnotec.hotels.listener.IHotelRoomGuestControllerCallback;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@AppDeepLink({"/hotels"})
public class HotelsLandingActivity extends BaseActivity
        implements HotelLandingController.IHotelLandingControllerCallback, HotelSearchControllerCallback,
        IHotelRoomGuestControllerCallback, ActionBarProvider, ILocationPickerListener {

    // Tag under which initView sets the search controller as root; updateHotelConfig,
    // updateHotelSearch and updateSearch find the controller by it, so these must stay in step.
    private static final String HOTEL_SEARCH_CONTROLLER_TAG = "hotel_search_controller";

    private static final String TAG = HotelsLandingActivity.class.getSimpleName();
    // Set by attachRouter, one router per container; they are null until initView runs from
    // onCreate.
    private Router hotelSearchRouter;
    private Router hotelLandingRouter;
    private Router hotelRoomGuestRouter;
    private HotelLandingController mHotelLandingController;
    private CompositeDisposable compositeDisposable;
    // Holds the copy made in attachRoomGuestController or the list the picker last submitted; when
    // it is null the next picker is built from plain counts.
    private List<RoomGuestModel> mRoomGuestModelList;
    private Toolbar mToolBar;
    // The coupon menu item pushes true into this subject, and initListener throttles it before
    // opening the coupons dialog.
    private PublishSubject<Boolean> couponClickSubject;

    // The context is read from the weak reference when this is called, so the caller must still
    // hold the activity it wraps.
    public static Intent getNewIntent(WeakReference<Context> context) {
        return new Intent(context.get(), HotelsLandingActivity.class);
    }

    private void initListener() {

        // The back view is found through the toolbar's root view, so this needs initView to have
        // set mToolBar first.
        compositeDisposable.add(RxViewUtil.click(mToolBar.getRootView()
                .findViewById(R.id.i0))
                .subscribe(this::onBackClicked, e -> Logger.logException(TAG, e)));

        // throttleFirst passes the first tap and drops repeats for one second: taps at 0 ms and
        // 400 ms open one dialog, and a tap at 1200 ms opens another.
        compositeDisposable.add(couponClickSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCouponClicked, Logger::logException));
    }

    private void onBackClicked(Object click) throws Exception {
        finish();
    }

    private void onCouponClicked(Boolean onCouponClicked) throws Exception {
        openCouponsListController();
    }

    private void initView(Bundle savedInstanceState) {

        mToolBar = (Toolbar) findViewById(R.id.n2);
        mToolBar.inflateMenu(R.menu.b);

        setSupportActionBar(mToolBar);

        // The routers must exist before the controllers below are set as their roots; null is
        // passed, so no saved router state is read here.
        attachRouter(this, null);

        // A new search controller is made on each onCreate and its click stream is subscribed at
        // once, so its submissions reach launchListingActivity.
        final HotelSearchController hotelSearchController = HotelSearchController.getInstance("normal_search", null);
        hotelSearchRouter.setRoot(RouterTransaction.with(hotelSearchController)
                .tag(HOTEL_SEARCH_CONTROLLER_TAG));
        subscribeToSearchHotelsBtnClick(hotelSearchController);


        // The saved state goes to the landing controller's constructor rather than to its router.
        mHotelLandingController = new HotelLandingController(savedInstanceState);
        hotelLandingRouter.setRoot(RouterTransaction.with(mHotelLandingController));
    }

    // Each router is bound to its own container, so each of the three controller stacks handles
    // back and visibility on its own.
    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        final ViewGroup hotelSearchContainer = findViewById(R.id.v);
        final ViewGroup hotelLandingContainer = findViewById(R.id.r);
        final ViewGroup hotelRoomGuestContainer = findViewById(R.id.u);

        hotelSearchRouter = Conductor.attachRouter(activity, hotelSearchContainer, null);
        hotelLandingRouter = Conductor.attachRouter(activity, hotelLandingContainer, null);
        hotelRoomGuestRouter = Conductor.attachRouter(activity, hotelRoomGuestContainer, null);
    }

    // One submission per second gets through, and it is observed on the main thread because
    // launchListingActivity starts an activity.
    private void subscribeToSearchHotelsBtnClick(HotelSearchController hotelSearchController) {
        compositeDisposable.add(hotelSearchController.getSearchHotelsClickSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotelSearch -> launchListingActivity(hotelSearch),
                        e -> Logger.logException(TAG, e)));
    }

    // Called by a controller when room/guest picking starts. A non-null list is copied, so later
    // additions or removals on the caller's list do not change this activity's copy. The picker is
    // seeded from that list when one exists, otherwise from the adult, child and room counts.
    // Setting it as root replaces any earlier picker on that router and slides it in vertically.
    @Override
    public void attachRoomGuestController(List<RoomGuestModel> mRoomGuestModelList, int noOfAdults,
                                          int noOfChild, int noOfRooms) {
        this.mRoomGuestModelList = mRoomGuestModelList == null ? null : new ArrayList<>(mRoomGuestModelList);
        RoomGuestController roomGuestController;

        findViewById(R.id.u).setVisibility(View.VISIBLE);
        if (this.mRoomGuestModelList == null) {
            roomGuestController = RoomGuestController.getInstance(noOfAdults, noOfChild, noOfRooms);
        } else {
            roomGuestController = RoomGuestController.getInstance(this.mRoomGuestModelList);
        }
        // The subscription is made before the controller is attached. Each attach adds one more
        // subscription to the shared disposable.
        subscribeToRoomGuestSubmitAction(roomGuestController);

        hotelRoomGuestRouter.setRoot(RouterTransaction.with(roomGuestController)
                .tag(RoomGuestController.class.getName())
                .pushChangeHandler(new VerticalChangeHandler())
                .popChangeHandler(new VerticalChangeHandler()));
    }

    @Override
    public void detachRoomGuestController() {
        // The container is hidden first, then the search controller refreshes and the picker is
        // popped through its router's back handling.
        findViewById(R.id.u).setVisibility(View.GONE);
        updateSearch();
        hotelRoomGuestRouter.handleBack();
    }

    @Override
    public void hideOtherViewsOnAttach() {
        // Hides the toolbar and landing container so the picker has the screen;
        // showOtherViewsOnDetach shows them again.
        mToolBar.setVisibility(View.GONE);
        findViewById(R.id.r).setVisibility(View.GONE);
    }

    @Override
    public void showOtherViewsOnDetach() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.k1);
        // Posted so it runs after the pending layout. A zero-velocity fling replaces any fling in
        // progress before the smooth scroll back to the top.
        scrollView.post(() -> {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
        });
        mToolBar.setVisibility(View.VISIBLE);
        findViewById(R.id.r).setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.log(TAG,"onActivityResult in HotelsLandingActivity");
        // A result goes to the location controller when the search router holds it under its
        // class-name tag, and otherwise to the landing controller, so one controller gets each
        // result.
        Controller hotelLocationController = hotelSearchRouter.getControllerWithTag(HotelLocationControllerComponent.class.getName());
        if (hotelLocationController != null) {
            hotelLocationController.onActivityResult(requestCode, resultCode, data);
        } else if (mHotelLandingController != null) {
            mHotelLandingController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open picker is closed first. Otherwise the routers are asked in turn, the chain stops
        // at the first one that handles back, and the activity closes only when none do.
        if (findViewById(R.id.u).getVisibility() == View.VISIBLE) {
            detachRoomGuestController();
        } else if (!hotelSearchRouter.handleBack() && !hotelLandingRouter.handleBack() && !hotelRoomGuestRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);
        compositeDisposable = new CompositeDisposable();
        couponClickSubject = PublishSubject.create();

        initView(savedInstanceState);
        initListener();
        sendSmartTrigger();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);
        // The coupons item is shown only when the SDK reports coupons as enabled.
        menu.findItem(R.id.b1)
                .setVisible(SDKManager.getInstance().getIsCouponsEnabled());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
        super.onDestroy();
    }

    @Override
    public void onFailedFetchConfig() {
        // When the config fetch fails, the search container is hidden and only the landing content
        // is left.
        findViewById(R.id.v).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the superclass does not also act on it. The coupon
        // item goes through couponClickSubject so its one-second throttle applies.
        if (item.getItemId() == R.id.c) {
            startActivity(new Intent(this, HotelBookingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.c1) {
            launchTransactionsActivity();
            return true;
        } else if (item.getItemId() == R.id.b1) {
            couponClickSubject.onNext(true);
            return true;
        } else if (item.getItemId() == R.id.J) {
            DeepLinkHandler.openDeeplink("gonuclei://gonuclei/common/help/category?category_id=17");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The search controller refreshes on every resume, for example after the user comes back from
    // the listing screen.
    @Override
    public void onResume() {
        super.onResume();
        updateSearch();
    }

    @Override
    public void updateHotelConfig(HotelsConfigResponse response) {
        // The response is dropped when no controller is found under the search tag.
        final HotelSearchController hotelSearchController =
                (HotelSearchController) hotelSearchRouter.getControllerWithTag(HOTEL_SEARCH_CONTROLLER_TAG);

        if (hotelSearchController != null) {
            hotelSearchController.updateHotelConfig(response);
        }
    }

    private void launchListingActivity(HotelSearch hotelSearch) {
        Intent listingIntent = HotelListingActivity.getNewIntent(new WeakReference<Context>(this),
                hotelSearch, "hotel_search");
        // CLEAR_TOP with SINGLE_TOP reuses a listing activity already in the task and removes the
        // activities above it, rather than stacking a new one.
        listingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(listingIntent);

    }

    // Stores the submitted list as is, replacing the copy made in attachRoomGuestController, then
    // hands it to the search controller if that controller is found.
    private void updateHotelSearch(List<RoomGuestModel> data) {
        mRoomGuestModelList = data;
        HotelSearchController hotelSearchController = (HotelSearchController) hotelSearchRouter
                .getControllerWithTag(HOTEL_SEARCH_CONTROLLER_TAG);

        if (hotelSearchController != null) {
            hotelSearchController.updateHotelSearch(mRoomGuestModelList);
        }
    }

    private void updateSearch() {
        HotelSearchController hotelSearchController = (HotelSearchController) hotelSearchRouter
                .getControllerWithTag(HOTEL_SEARCH_CONTROLLER_TAG);

        if (hotelSearchController != null) {
            hotelSearchController.updateModifiedSearch();
        }
    }

    // Uses the same one-second throttle and main-thread delivery as the search stream, so
    // updateHotelSearch runs on the UI thread.
    private void subscribeToRoomGuestSubmitAction(RoomGuestController roomGuestController) {
        compositeDisposable.add(roomGuestController.getRoomGuestSubmitSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateHotelSearch,
                        e -> Logger.logException(TAG, e)));
    }

    private void openCouponsListController() {
        CouponsDialogFragment dialogFragment = CouponsDialogFragment
                .newInstanceForList(17, String.format(getString(R.string.p),
                        getString(R.string.A)));
        // The dialog is added to the support fragment manager under its simple class name as its
        // tag.
        dialogFragment.show(getSupportFragmentManager(), CouponsDialogFragment.class.getSimpleName());
    }

    private void launchTransactionsActivity(){
        TransactionHistoryActivity.start(this,17, "hotels",true);
    }

    // Logs one landing-page-shown event under the hotels category on each onCreate, which includes
    // recreations.
    private void sendSmartTrigger() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setEventDesc("hotels_landing_page_shown");
        NucleiAnalyticsTracker.track(builder, true);
    }

}
