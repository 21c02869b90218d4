/*
 * Shows a hotel summary inside a single Conductor router. The summary controller is built from a
 * model that the caller wraps with Parceler in getNewIntent. The router gets a root only when it
 * has none, and back presses go to the router before the activity. The picker attach and detach
 * callbacks from ILocationPickerListener do nothing here.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import org.parceler.Parcels;

@HotelDeepLink("/hotelSummary")
public class HotelsSummaryActivity extends BaseActivity implements ILocationPickerListener {
    /**
     * Extra key shared by getNewIntent, which writes the wrapped model, and initView, which
     * unwraps it.
     */
    private static final String ARG_HOTEL_SUMMARY = "arg_hotel_summary";
    private static final String TAG = HotelsSummaryActivity.class.getSimpleName();
    private HotelSummaryRequestModel hotelSummaryRequestModel;
    /**
     * Read from the intent's arg_request bundle extra in fetchBundleData; it stays null when the
     * intent is null.
     */
    private Bundle requestBundle;
    private Router hotelPagerRouter;
    private CompositeDisposable compositeDisposable;

    public static Intent getNewIntent(WeakReference<Context> context, HotelSummaryRequestModel data) {
        Intent intent = new Intent(context.get(), HotelsSummaryActivity.class);
        // The model is wrapped with Parcels.wrap so it can travel as a Parcelable extra.
        intent.putExtra(ARG_HOTEL_SUMMARY, Parcels.wrap(data));
        return intent;
    }

    private void initView(Bundle savedInstanceState) {
        initListener();
        attachRouter(this, savedInstanceState);

        // The root is set only once; when the router already has a root, the existing summary
        // controller is kept.
        if (!hotelPagerRouter.hasRootController()) {
            final HotelSummaryController hotelSummaryController = HotelSummaryController
                    .getInstance(Parcels.unwrap(getIntent().getParcelableExtra(ARG_HOTEL_SUMMARY)));
            hotelPagerRouter.setRoot(RouterTransaction.with(hotelSummaryController));
        }
    }

    private void fetchBundleData() {
        // Returns early on a null intent, which leaves requestBundle null.
        if (getIntent() == null) {
            return;
        }

        requestBundle =  getIntent().getBundleExtra("arg_request");
    }

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        final ViewGroup hotelPagerContainer = findViewById(R.id.t);
        hotelPagerRouter = Conductor.attachRouter(activity, hotelPagerContainer, null);
    }

    @Override
    public void onBackPressed() {
        // The summary router gets the back press first, and the activity handles it only when the
        // router does not.
        if (!hotelPagerRouter.handleBack()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g);

        fetchBundleData();

        compositeDisposable = new CompositeDisposable();

        initView(savedInstanceState);
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable = null;
    }

    @Override
    public void showOtherViewsOnDetach() {

    }

    @Override
    public void hideOtherViewsOnAttach() {

    }

    private void initListener() {

    }
}
