/*
 * Shows a screen of hotel filters loaded by the injected presenter and turns the user's choices
 * into a list of AppliedFilterData, which it emits on a subject that callers read through
 * getFilterHotelsClickSubject. After the view is set up, onNewViewStateInstance gives the
 * presenter an empty HotelListingRequest and starts a load when the device is online. setContent
 * stores a non-empty result and pushes it into the shared list observable, whose adapter the
 * binding adapter attaches to the RecyclerView. An apply tap reads the adapter's list, grid and
 * slider maps on an IO thread and publishes the result on the main thread. Errors switch the
 * shared error view to a server, no-internet or no-result type.
 */
package com.ralnotec.hotels.controller.sortfilter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelFilterBinding;
import com.gonuclei.hotels.proto.v1.message.AppliedFilterData;
import com.gonuclei.hotels.proto.v1.message.AppliedFilterValueList;
import com.gonuclei.hotels.proto.v1.message.HotelFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelSliderFilterData;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelFilterAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.databinding.observable.BaseHotelListObservable;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.hotels.presenter.HotelFilterPresenter;
import com.ralnotec.hotels.view.HotelFilterView;
import com.ralnotec.hotels.viewstate.HotelFilterViewState;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.grpc.StatusRuntimeException;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

public class HotelFilterController extends BaseMvpLceHotelController implements HotelFilterView {

    private static final String TAG = HotelFilterController.class.getSimpleName();
    /**
     * Holds the button click subscriptions made in initListener. It is created in
     * onControllerViewInitialized, before initListener adds to it, and cleared in onDestroy.
     */
    private CompositeDisposable disposable;
    /**
     * Emits one list per apply tap. onDestroy completes it and then sets it to null, so
     * subscribers receive onComplete when the controller is destroyed.
     */
    private PublishSubject<List<AppliedFilterData>> filterHotelsClickSubject = PublishSubject.create();

    @Inject
    public HotelFilterPresenter filterPresenter;

    /**
     * Wraps the HotelFilterAdapter whose grid, list, slider and filter-type maps hold the user's
     * current choices. All three collect methods read from those maps.
     */
    private BaseHotelListObservable<HotelFilterData, HotelFilterAdapter> hotelListObservable;
    private HotelFilterControllerCallback hotelFilterControllerCallback;
    private HotelListingRequest hotelListingRequest;
    /**
     * Last non-empty list passed to setContent. The reload button replays it without starting a
     * new load.
     */
    private List<HotelFilterData> hotelFilterDataList;

    @BindingAdapter({"app:filterAdapter", "app:filterDataList"})
    public static void bindBookingPartners(RecyclerView recyclerView, HotelFilterAdapter hotelFilterAdapter, List<HotelFilterData> filterDataList) {
        // The list is hidden first and shown only when both the adapter and a non-empty list are
        // bound, so a null or empty binding leaves the RecyclerView GONE.
        recyclerView.setVisibility(View.GONE);
        if (hotelFilterAdapter != null && filterDataList != null && !filterDataList.isEmpty()) {
            recyclerView.setAdapter(hotelFilterAdapter);
            hotelFilterAdapter.updateFilterList(filterDataList);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("app:url")
    public static void bindUrlWithImageView(ImageView imageView, String imageUrl) {
        // A null or empty URL skips loading and leaves whatever the ImageView already shows.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        ImageUtils.loadImageWithColorPlaceholder(imageView, imageUrl, ImageUtils.getPlaceHolderDefaultColor());
    }

    public interface HotelFilterControllerCallback {
        void onTapCloseFilter();
    }

    @NonNull
    @Override
    public HotelFilterPresenter createPresenter() {
        return filterPresenter;
    }

    @NonNull
    @Override
    public HotelFilterPresenter getPresenter() {
        return (HotelFilterPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new HotelFilterViewState();
    }

    @Override
    public int getBindingVariable() {
        return BR.filterController;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_filter;
    }

    public PublishSubject<List<AppliedFilterData>> getFilterHotelsClickSubject() {
        return filterHotelsClickSubject;
    }

    public BaseHotelListObservable<HotelFilterData, HotelFilterAdapter> getHotelListObservable() {
        return hotelListObservable;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.error_view;
    }

    @Override
    public void hideProgressBar() {
        ((NuControllerHotelFilterBinding) getViewDataBinding()).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Fills filterPresenter, which is the field that createPresenter returns.
        HotelsApplication.getInstance().getComponent().inject(this);
        disposable = new CompositeDisposable();
        // initObservable must run before setContent or any collect method reads
        // hotelListObservable, and the disposable must exist before initListener adds to it.
        initObservable();
        initListener();
        // This empty request is what onNewViewStateInstance hands to the presenter.
        hotelListingRequest = HotelListingRequest.newBuilder().build();
    }

    @Override
    public void onDestroy() {
        disposable.clear();
        hotelFilterControllerCallback = null;
        // The subject is completed before it is nulled, so current subscribers see onComplete
        // rather than simply stop receiving events.
        filterHotelsClickSubject.onComplete();
        filterHotelsClickSubject = null;
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.log(TAG, "onError Hotel Filter "+ throwable.toString());
        super.onError(throwable);
        // Hides the content so only the error view is visible. A gRPC StatusRuntimeException is
        // shown as a server error, and other throwables leave the error type unchanged here.
        contentView.setVisibility(View.GONE);
        if (throwable instanceof StatusRuntimeException) {
            ((NuControllerHotelFilterBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        }
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        Logger.log(TAG, " onNetworkError Filter "+ throwable.toString());
        super.onNetworkError(throwable);
        ((NuControllerHotelFilterBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().setHotelListingRequest(hotelListingRequest);
        // When offline, no load is attempted and the no-internet error is shown through
        // onNetworkError with a bare Exception.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            // The progress bar is hidden again only by a setContent call that carries a non-empty
            // list.
            showProgressBar(null);
            getPresenter().loadData();
        } else {
            onNetworkError(new Exception());
        }
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
        ((NuControllerHotelFilterBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
    }

    @Override
    public void onViewStateInstanceRestored(boolean b) {

    }

    @Override
    public void setContent(Object o) {
        // Unchecked cast: the presenter's content is expected to be a List of HotelFilterData.
        setContent((List<HotelFilterData>) o);
    }

    public void setContent(List<HotelFilterData> hotelFilterDataList) {
        super.setContent(hotelFilterDataList);
        // A null or empty list leaves the progress bar visible and keeps the previously cached
        // list and the adapter's contents.
        if (hotelFilterDataList != null && hotelFilterDataList.size() != 0) {
            hideProgressBar();
            this.hotelFilterDataList = hotelFilterDataList;
            hotelListObservable.updateList(hotelFilterDataList);
        }
    }

    public void setHotelFilterControllerCallback(HotelFilterControllerCallback hotelFilterControllerCallback) {
        this.hotelFilterControllerCallback = hotelFilterControllerCallback;
    }

    @Override
    public void showProgressBar(String message) {
        ((NuControllerHotelFilterBinding) getViewDataBinding()).progressBar.setVisibility(View.VISIBLE);
    }

    public void update(List<AppliedFilterData> data) {

    }

    private void onCloseFilterTapped(Object object) throws Exception {
        if (hotelFilterControllerCallback != null) {
            hotelFilterControllerCallback.onTapCloseFilter();
        }
    }

    /**
     * Replays the cached list through setContent. If no non-empty list has arrived yet, setContent
     * receives null and the progress bar stays visible.
     */
    private void reloadFilterContent(Object object) throws Exception {
        showProgressBar(null);
        setContent(hotelFilterDataList);
    }

    /**
     * Adds one AppliedFilterData for each grid group that has at least one item with filter state
     * value 1, carrying the texts of those items. Map keys are filter ids in string form. For
     * example, group "7" with items A (state 1) and B (state 0) yields id 7, values ["A"], and the
     * type stored under "7" in the filter-type map.
     */
    private void getGridAppliedFilters(List<AppliedFilterData> filterDataList) {

        if (hotelListObservable.getAdapter().getGridFilterMap().size() > 0) {

            for (Map.Entry<String, List<HotelGridFilterItemModel>> entry : hotelListObservable.getAdapter().getGridFilterMap().entrySet()) {
                AppliedFilterValueList.Builder builder =   AppliedFilterValueList.newBuilder();

                for (HotelGridFilterItemModel itemModel : entry.getValue()) {
                    if (itemModel.getHotelGridFilterItemData().getFilterStateValue() == 1) {
                        builder.addValues(String.valueOf(itemModel.getHotelGridFilterItemData().getText()));
                    }
                }

                if (builder.getValuesList().size() > 0) {
                    AppliedFilterData.Builder filterDataBuilder = AppliedFilterData.newBuilder();
                    filterDataBuilder.setFilterValues(builder.build());
                    filterDataBuilder.setFilterId(Integer.valueOf(entry.getKey()));
                    filterDataBuilder.setFilterType(hotelListObservable.getAdapter().getFilterTypeMap().get(entry.getKey()));
                    filterDataList.add(filterDataBuilder.build());
                }
            }
        }
    }

    /**
     * Same shape as the grid case, but an item counts when getIsSelected is true and its id is
     * sent as a string. For example, selected ids 3 and 5 under key "2" give filter id 2 with
     * values ["3","5"]. Groups with nothing selected are skipped.
     */
    private void getListAppliedFilters(List<AppliedFilterData> filterDataList) {
        if ((hotelListObservable.getAdapter().getFilterListMap().size() > 0)) {
            for (Map.Entry<String, List<HotelListItemFilterModel>> entry : hotelListObservable.getAdapter().getFilterListMap().entrySet()) {
                AppliedFilterValueList.Builder builder =   AppliedFilterValueList.newBuilder();
                for (HotelListItemFilterModel itemFilterModel : entry.getValue()) {
                    if (itemFilterModel.getHotelListItemFilterData().getIsSelected()) {
                        builder.addValues(String.valueOf(itemFilterModel.getHotelListItemFilterData().getId()));
                    }
                }

                if (builder.getValuesList().size() > 0) {
                    AppliedFilterData.Builder filterDataBuilder = AppliedFilterData.newBuilder();
                    filterDataBuilder.setFilterValues(builder.build());
                    filterDataBuilder.setFilterId(Integer.valueOf(entry.getKey()));
                    filterDataBuilder.setFilterType(hotelListObservable.getAdapter().getFilterTypeMap().get(entry.getKey()));
                    filterDataList.add(filterDataBuilder.build());
                }
            }
        }
    }

    /**
     * Each slider that is sent adds exactly two values, min then max, as strings. For example, min
     * 0 and max 5000 give ["0","5000"], while a non-km slider whose selected max is 0 is left out.
     */
    private void getSliderAppliedFilters(List<AppliedFilterData> filterDataList) {
        if (hotelListObservable.getAdapter().getSliderDataMap().size() > 0) {

            for (Map.Entry<String, HotelSliderFilterData> entry : hotelListObservable.getAdapter().getSliderDataMap().entrySet()) {
                HotelSliderFilterData sliderFilterData = entry.getValue();

                // Distance ("km") sliders are always sent; other sliders only once a maximum is set.
                if ((sliderFilterData.getSelectedMax() > 0)
                        || (sliderFilterData.getCurrencySymbol().equalsIgnoreCase("km"))) {
                    AppliedFilterData.Builder filterDataBuilder = AppliedFilterData.newBuilder();
                    AppliedFilterValueList.Builder builder =   AppliedFilterValueList.newBuilder();
                    builder.addValues( String.valueOf(sliderFilterData.getSelectedMin()));
                    builder.addValues( String.valueOf(sliderFilterData.getSelectedMax()));
                    filterDataBuilder.setFilterValues(builder.build());
                    filterDataBuilder.setFilterId(Integer.valueOf(entry.getKey()));
                    filterDataBuilder.setFilterType(hotelListObservable.getAdapter().getFilterTypeMap().get(entry.getKey()));
                    filterDataList.add(filterDataBuilder.build());
                }
            }
        }
    }

    private void initListener() {
        // An exception thrown by a tap handler goes to the error consumer, which logs it, and that
        // ends the subscription for that button.
        disposable.add(RxView.clicks(((NuControllerHotelFilterBinding) getViewDataBinding()).toolbar.closeButton).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> onCloseFilterTapped(o), e-> Logger.logException(TAG, e)));
        disposable.add(RxView.clicks(((NuControllerHotelFilterBinding) getViewDataBinding()).toolbar.reloadButton).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> reloadFilterContent(o), e-> Logger.logException(TAG, e)));
        // Taps on the emptyText view are what start apply-filter collection.
        disposable.add(RxView.clicks(((NuControllerHotelFilterBinding) getViewDataBinding()).emptyText).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> onApplyFilterTapped(o), e-> Logger.logException(TAG, e)));
        disposable.add(RxView.clicks(((NuControllerHotelFilterBinding) getViewDataBinding()).errorView.btnTryAgain).observeOn(AndroidSchedulers.mainThread()).subscribe(this :: retryFilterLoad, e -> Logger.logException(TAG, e)));
    }

    private void initObservable() {
        hotelListObservable = new BaseHotelListObservable<>(new HotelFilterAdapter(null));
    }

    private void onApplyFilterTapped(Object object) throws Exception {
        onTapApplyFilter();
    }

    private void retryFilterLoad(Object object) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((NuControllerHotelFilterBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            // Retry happens only when online; offline taps leave the error view as it is.
            getPresenter().retry();
        }
    }

    private void onTapApplyFilter() {
        showProgressBar(null);
        // Collection runs on an IO thread via subscribeOn, and the result arrives on the main
        // thread, where the progress bar is hidden and the list is emitted. This work is held in
        // compositeDisposable, not in the disposable cleared by onDestroy.
        compositeDisposable.add(Observable.fromCallable(() -> collectAppliedFilters()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this :: publishFilteredResults));
    }

    private List collectAppliedFilters() throws Exception {
        // The emitted list follows this order: list filters, then grid, then slider. When nothing
        // is selected and no slider qualifies, an empty list is still published.
        final List<AppliedFilterData> filterDataList = new ArrayList<>();
        getListAppliedFilters(filterDataList);
        getGridAppliedFilters(filterDataList);
        getSliderAppliedFilters(filterDataList);
        return filterDataList;
    }

    private void publishFilteredResults(List data) throws Exception {
        hideProgressBar();
        filterHotelsClickSubject.onNext(data);
    }
}
