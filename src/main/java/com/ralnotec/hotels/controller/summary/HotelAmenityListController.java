/*
 * Shows a full amenity list passed in at creation. getInstance wraps the list with Parceler into
 * the args. onControllerViewInitialized unwraps it and hands it to a fresh adapter each time the
 * view is built.
 */
package com.ralnotec.hotels.controller.summary;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelSummaryAmenityBinding;
import com.ralnotec.hotels.adapter.HotelAmenityListAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.presenter.HotelAmenityListPresenter;
import com.ralnotec.hotels.view.BaseMvpHotelView;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * All the amenities of a hotel or a room, an icon and title each, shown over the screen that
 * opened it.
 */
public class HotelAmenityListController
        extends BaseMvpHotelController<NuControllerHotelSummaryAmenityBinding, BaseMvpHotelView, HotelAmenityListPresenter>
        implements BaseMvpHotelView {

    private static final String ARG_AMENITIES = "arg_amenities";

    public HotelAmenityListController(Bundle args) {
        super(args);
    }

    public static HotelAmenityListController getInstance(List<HotelAmenityModel> amenities) {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList first, so later changes to the caller's list do not reach the
        // controller's args.
        bundle.putParcelable(ARG_AMENITIES, Parcels.wrap(new ArrayList<>(amenities)));
        return new HotelAmenityListController(bundle);
    }

    @NonNull
    @Override
    public HotelAmenityListPresenter createPresenter() {
        return new HotelAmenityListPresenter();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_summary_amenity;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        // Read from the args on each view creation, so the list reappears after the view is
        // rebuilt or the controller is restored.
        List<HotelAmenityModel> amenities = Parcels.unwrap(getArgs().getParcelable(ARG_AMENITIES));
        HotelAmenityListAdapter adapter = new HotelAmenityListAdapter();
        getViewDataBinding().rvAmenity.setAdapter(adapter);
        // The adapter is already attached, so the rows fill in as soon as the data is set.
        adapter.updateData(amenities);
    }
}
