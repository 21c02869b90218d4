/*
 * Shows a list of traveller profiles to pick from, loaded through the injected
 * HotelTravellerPresenter on a base screen with content, no-content and error states. The
 * currently selected profile arrives as protobuf bytes in the args, is parsed in onCreateView and
 * handed to the adapter. Traveller events from the adapter go into a PublishSubject that outside
 * code reads through getTravellerListPublishSubject. setContent fills the adapter only for a
 * SUCCESS response; other outcomes switch the shared error view to the matching error type.
 */
package com.ralnotec.hotels.controller.booking.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelChangeTravellerBinding;
import com.gonuclei.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelTravellerSelectionAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.presenter.HotelTravellerPresenter;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;
import com.ralnotec.hotels.viewstate.HotelTravellerViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

public class TravellerSelectionController extends BaseMvpLceHotelController implements BaseMvpLceHotelView<GetTravellerProfileListResponse> {
    private static final String TAG = TravellerSelectionController.class.getCanonicalName();
    /**
     * Bundle key for the serialized TravellerProfile; it is absent when getInstance receives a
     * null traveller.
     */
    private static final String ARG_SELECT_TRAVELLER = "arg_traveller";
    /**
     * Created with the controller and handed to the adapter in initView, so whatever the adapter
     * pushes reaches subscribers of the getter; a PublishSubject gives late subscribers only later
     * items.
     */
    private PublishSubject<TravellerProfile> travellerListPublishSubject = PublishSubject.create();
    @Inject
    public HotelTravellerPresenter hotelTravellerPresenter;
    private HotelTravellerSelectionAdapter mTravellerSelectionAdapter;
    private ITravelerSelectionControllerCallback callback;
    /**
     * Null when no traveller was passed or when the bytes fail to parse.
     */
    private TravellerProfile mSelectedTraveller;

    public TravellerSelectionController(@Nullable Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view while the controller is detached instead of releasing it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    public interface ITravelerSelectionControllerCallback {
        void onTapCloseTravellerSelection();
    }

    private void onCloseTravellerSelectionTapped(Object event) throws Exception {
        if(callback!=null){
            callback.onTapCloseTravellerSelection();
        }
    }

    private void fetchBundleData() {
        Bundle bundle = getArgs();
        if(bundle != null) {
            byte[] bytes = bundle.getByteArray(ARG_SELECT_TRAVELLER);
            if(bytes != null) {
                try {
                    // On a parse error the message is only logged, and mSelectedTraveller keeps
                    // its previous value, which is null on first creation.
                    mSelectedTraveller = TravellerProfile.parseFrom(bytes);
                } catch (InvalidProtocolBufferException e) {
                    Logger.log(TAG, e.getMessage());
                }
            }
        }
    }

    private void onRetryTapped(Object event) throws Exception {
        // With no network the tap does nothing and the error view stays shown; otherwise the error
        // view is hidden and the presenter retries the load.
        if(NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((NuControllerHotelChangeTravellerBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_change_traveller;
    }


    public static TravellerSelectionController getInstance(TravellerProfile selectedTraveller) {
        Bundle bundle = new Bundle();
        // A null traveller leaves the bundle empty, so the list opens with no preselection.
        if(selectedTraveller!=null){
            bundle.putByteArray(ARG_SELECT_TRAVELLER,selectedTraveller.toByteArray() );
        }

        return new TravellerSelectionController(bundle);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Injection has to come first: createPresenter returns hotelTravellerPresenter, which is
        // null until this call fills it.
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        initListener();

    }
    @NonNull
    @Override public View onCreateView(@NonNull LayoutInflater inflater,
                                       @NonNull ViewGroup container) {
        // Reads the args before the base class builds the view, so the parsed traveller is ready
        // when initView gives it to the adapter.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }
    private void initListener() {
        compositeDisposable.add(RxViewUtil.click(((NuControllerHotelChangeTravellerBinding) getViewDataBinding()).image)
                .subscribe(this::onCloseTravellerSelectionTapped,
                        throwable -> Logger.logException(TAG, throwable)));
        initRetryListener();

    }

    private void initRetryListener() {
        // Try-again clicks are moved to the main thread because onRetryTapped changes view
        // visibility; stream errors are logged, not rethrown.
        compositeDisposable.add(RxView.clicks(((NuControllerHotelChangeTravellerBinding) getViewDataBinding()).errorView.btnTryAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryTapped,
                        throwable -> Logger.logException(TAG, throwable)));
    }

    private void initView() {
        RecyclerView recyclerView = ((NuControllerHotelChangeTravellerBinding) getViewDataBinding()).recyclerView;
        mTravellerSelectionAdapter =
                new HotelTravellerSelectionAdapter(mSelectedTraveller);
       // Links the adapter to travellerListPublishSubject so its selection events leave this
       // controller through the getter.
       mTravellerSelectionAdapter.setSortHotelsClickSubject(travellerListPublishSubject);
        recyclerView.setAdapter(mTravellerSelectionAdapter);
    }

    @Override
    public int getNoContentViewId() {
        return R.id.no_content_view;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.network_error_view;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new HotelTravellerViewState();
    }

    @NonNull
    @Override
    public HotelTravellerPresenter createPresenter() {
        return hotelTravellerPresenter;
    }
    public PublishSubject<TravellerProfile> getTravellerListPublishSubject() {
        return travellerListPublishSubject;
    }

    @Override
    public void onNewViewStateInstance() {
        // Starts the first load only when online; offline it goes straight to the no-internet
        // error state without calling the presenter.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().loadData();
        } else {
            onNetworkError(new Exception());
        }
    }

    /**
     * Restoring a saved view state starts no load.
     */
    @Override
    public void onViewStateInstanceRestored(
            boolean restoreInstance) {

    }

    /**
     * Server-side failures, including a non-SUCCESS response code from setContent, end here and
     * switch the error view to the server type after the base handling.
     */
    @Override
    public void onError(Throwable throwable) {
        Logger.log(TAG, "onError listing " + throwable.toString());
        super.onError(throwable);
        ((NuControllerHotelChangeTravellerBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
    }

    /**
     * Reached both for offline starts from onNewViewStateInstance and for any reported network
     * failure; sets the no-internet error type.
     */
    @Override
    public void onNetworkError(Throwable throwable) {
        Logger.log(TAG, " onNetworkError listing " + throwable.toString());
        super.onNetworkError(throwable);
        ((NuControllerHotelChangeTravellerBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }

    @Override public void onNoContent() {
        super.onNoContent();
        ((NuControllerHotelChangeTravellerBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
    }
    @NonNull
    @Override
    public HotelTravellerPresenter getPresenter() {
        return (HotelTravellerPresenter) super.getPresenter();
    }

    @Override
    public HotelTravellerViewState getViewState() {
        return (HotelTravellerViewState) super.getViewState();
    }

    public void setCallback(ITravelerSelectionControllerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setContent(Object data) {
        setContent((GetTravellerProfileListResponse) data);
    }

    public void setContent(GetTravellerProfileListResponse data) {
        super.setContent(data);
        // A null response still reaches the base setContent but leaves the adapter untouched.
        if(data == null) return;
        // Example: a response with SUCCESS and three profiles replaces the adapter's data with
        // those three; any other code sends a bare Exception to onError, which shows the server
        // error type.
        if (data.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            mTravellerSelectionAdapter.updateData(data.getTravellerProfilesList());
        } else {
            onError(new Exception());
        }
    }
}
