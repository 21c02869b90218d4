/*
 * Shows one list of gallery photos as a four-column grid of thumbnails and reports each tapped
 * position, together with the source tag it was created with, to a parent controller that
 * implements IHotelGalleryControllerCallback. The photo list and tag are read from the args in
 * onCreateView. The callback is picked up in onAttach and dropped in onDetach, and the click
 * subscription lives in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.ralnotec.hotels.controller.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelGalleryBinding;
import com.ralnotec.hotels.adapter.HotelGalleryThumbnailAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.parceler.Parcels;

public class HotelGalleryController
        extends BaseHotelController<NuControllerHotelGalleryBinding> {
    private static final String ARG_PHOTO_SOURCE = "arg_photo_source";
    /**
     * Unwrapped from the ARG_PHOTOS key defined by HotelGalleryPagerController; null when the args
     * lack it.
     */
    private List<HotelGalleryModel> hotelGalleryModelList;
    /**
     * Tag echoed back to the parent with every thumbnail click.
     */
    private String hotelSource;
    private IHotelGalleryControllerCallback hotelGalleryControllerCallback;
    private CompositeDisposable disposable;

    public HotelGalleryController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // Created once per controller; onDestroyView only clears it, so it can take new
        // subscriptions when the view is rebuilt.
        disposable = new CompositeDisposable();
    }

    @Override public void onControllerViewInitialized(View view) {
        initView();
    }

    @NonNull @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @NonNull ViewGroup container) {
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);
        // A detached controller reports no clicks: the parent reference is reset here and set
        // again in onAttach.
        hotelGalleryControllerCallback=null;
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        // Clears before the base teardown so thumbnail clicks stop with the view.
        disposable.clear();
        super.onDestroyView(view);
    }

    private void fetchBundleData() {
        Bundle bundle = getArgs();

        if (bundle == null) {
            return;
        }

        hotelGalleryModelList =
                Parcels.unwrap(bundle.getParcelable(HotelGalleryPagerController.ARG_PHOTOS));
        hotelSource = bundle.getString(ARG_PHOTO_SOURCE);
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Only a parent that implements the callback interface is used; with any other parent,
        // clicks are ignored.
        if (getParentController() != null
                && getParentController() instanceof IHotelGalleryControllerCallback) {
            hotelGalleryControllerCallback = (IHotelGalleryControllerCallback) getParentController();
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_gallery;
    }

    private void initView() {
        initAdapter();
        initListener();
    }

    public static HotelGalleryController getInstance(Bundle bundle, String source) {
        // Writes the source into the caller's own bundle, which then becomes this controller's
        // args.
        bundle.putString(ARG_PHOTO_SOURCE, source);
        return new HotelGalleryController(bundle);
    }

    private void initAdapter() {
        RecyclerView recyclerView = getViewDataBinding().recyclerView;
        // Four thumbnails per row: ten photos give rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        HotelGalleryThumbnailAdapter adapter = new HotelGalleryThumbnailAdapter();
        subscribeClickOnThumbnailClick(adapter);
        recyclerView.setAdapter(adapter);
        adapter.updateData(hotelGalleryModelList);
    }

    private void subscribeClickOnThumbnailClick(HotelGalleryThumbnailAdapter adapter) {
        // Delivery is moved to the main thread because the callback, as in
        // HotelGalleryPagerController, pushes a controller onto the router.
        disposable.add(adapter.getClickThumbnailSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onClickThumbnail,
                        throwable -> Logger.logException("", throwable)));
    }

    private void onClickThumbnail(int position) {
        if (hotelGalleryControllerCallback != null) {
            hotelGalleryControllerCallback.onClickGalleryThumbnail(hotelSource, position);
        }
    }

    private void initListener() {

    }

    public interface IHotelGalleryControllerCallback {
        void onClickGalleryThumbnail(String photoSource, int position);
    }
}
