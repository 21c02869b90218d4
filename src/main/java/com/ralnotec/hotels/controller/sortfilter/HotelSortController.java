/*
 * Shows a list of hotel sorting options loaded by the injected presenter and relays the chosen
 * option through a subject. The constructor hands the adapter the same subject that
 * getSortHotelClickSubject exposes; this class never emits on it itself. On a new view state, the
 * presenter gets an empty HotelListingRequest and loads when online. setContent passes the options
 * to the shared list observable, which the binding adapter attaches to the RecyclerView. Close
 * taps go to the callback, and errors set the error view to server, no-internet or no-result.
 */
package com.ralnotec.hotels.controller.sortfilter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelSortBinding;
import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelSortRecyclerViewAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.databinding.observable.BaseHotelListObservable;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.presenter.HotelSortPresenter;
import com.ralnotec.hotels.view.HotelSortView;
import com.ralnotec.hotels.viewstate.HotelSortViewState;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.grpc.StatusRuntimeException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

public class HotelSortController extends BaseMvpLceHotelController implements HotelSortView {

    private static final String TAG = HotelSortController.class.getName();

    private HotelSortControllerCallback hotelSortControllerCallback;
    private CompositeDisposable disposable;

    @Inject
    public HotelSortPresenter hotelSortPresenter;

    private PublishSubject<HotelSortingOption> sortHotelsClickSubject = PublishSubject.create();
    private BaseHotelListObservable<HotelSortingOption, HotelSortRecyclerViewAdapter> sortListObservable;

    /**
     * The view is kept while detached (RETAIN_DETACH). The disposable, the adapter and the list
     * observable are built once here, so they outlive each rebuild of the view.
     */
    public HotelSortController(Bundle bundle) {
        super(bundle);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
        sortListObservable = new BaseHotelListObservable<>(new HotelSortRecyclerViewAdapter(sortHotelsClickSubject));
    }

    @BindingAdapter({"app:sortAdapter", "app:sortOptions"})
    public static void bindSortOptions(RecyclerView recyclerView, HotelSortRecyclerViewAdapter hotelSortRecyclerViewAdapter, List<HotelSortingOption> sortOptionList) {
        // With splitting off, touches are not split across two sort rows at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        // A null adapter skips binding, and the option list is passed on unchanged, even when it
        // is null.
        if (hotelSortRecyclerViewAdapter != null) {
            recyclerView.setAdapter(hotelSortRecyclerViewAdapter);
            hotelSortRecyclerViewAdapter.updateData(sortOptionList);
        }
    }

    @BindingAdapter("app:url")
    public static void bindUrlWithImageView(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Unlike the filter screen's colour placeholder, a drawable placeholder is shown while the
        // image loads.
        ImageUtils.loadImageWithImagePlaceholder(imageView, imageUrl, R.drawable.hotel_placeholder);

    }

    public static HotelSortController getInstance(HotelSearch hotelSearch) {
        Bundle bundle = new Bundle();
        return new HotelSortController(bundle);
    }

    private void onCloseSortTapped(Object object) throws Exception {
        if (hotelSortControllerCallback != null) {
            hotelSortControllerCallback.onTapCloseSortBox();
        }
    }

    private void initListener() {
        // Only the first close tap in each one-second window is handled. For example, taps at 0.0s
        // and 0.6s close once, and a tap at 1.2s is handled again.
        disposable.add(RxView.clicks(((NuControllerHotelSortBinding) getViewDataBinding()).ivClose).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> onCloseSortTapped(o), e -> Logger.logException(TAG, e)));
        disposable.add(RxView.clicks(((NuControllerHotelSortBinding) getViewDataBinding()).errorView.btnTryAgain).observeOn(AndroidSchedulers.mainThread()).subscribe(this::retrySortLoad, e -> Logger.logException(TAG, e)));
    }

    private void retrySortLoad(Object object) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((NuControllerHotelSortBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    @NonNull
    @Override
    public HotelSortPresenter createPresenter() {
        return hotelSortPresenter;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new HotelSortViewState();
    }

    @Override
    public int getBindingVariable() {
        return BR.sortController;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_sort;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.error_view;
    }

    public PublishSubject<HotelSortingOption> getSortHotelClickSubject() {
        return sortHotelsClickSubject;
    }

    public BaseHotelListObservable<HotelSortingOption, HotelSortRecyclerViewAdapter> getSortListObservable() {
        return sortListObservable;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        HotelsApplication.getInstance().getComponent().inject(this);
        // Clearing first drops subscriptions made for an earlier view before the listeners are
        // bound to the current one, since the disposable outlives views.
        disposable.clear();
        initListener();
    }

    @Override
    public void onViewStateInstanceRestored(boolean b) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void setContent(Object o) {
        setContent((List<HotelSortingOption>) o);
    }

    public void setHotelSortControllerCallback(HotelSortControllerCallback hotelSortControllerCallback) {
        this.hotelSortControllerCallback = hotelSortControllerCallback;
    }

    @NonNull
    @Override
    public HotelSortPresenter getPresenter() {
        return (HotelSortPresenter) super.getPresenter();
    }

    @Override
    public void showProgressBar(String s) {

    }

    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError Hotel Sort "+ e.toString());
        super.onError(e);
        ((NuControllerHotelSortBinding) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);

        if (e instanceof StatusRuntimeException) {
            ((NuControllerHotelSortBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        }
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        Logger.log(TAG, " onNetworkError Sort "+ throwable.toString());
        super.onNetworkError(throwable);
        ((NuControllerHotelSortBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh empty request is built on each new view state instead of being stored in a
        // field.
        getPresenter().setHotelListingRequest(HotelListingRequest.newBuilder().build());

        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().loadData();
        }else{
            // The offline case is handled inline rather than through onNetworkError, so no log
            // line is written and the base onNetworkError is not called.
            contentView.setVisibility(View.GONE);
            ((NuControllerHotelSortBinding) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
            ((NuControllerHotelSortBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        }
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
        ((NuControllerHotelSortBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
    }

    public void setContent(List<HotelSortingOption> data) {
        super.setContent(data);
        // Unlike the filter screen, the data is passed on even when it is null or empty.
        sortListObservable.updateList(data);
    }

    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    public interface HotelSortControllerCallback {
        void onTapCloseSortBox();
    }
}
