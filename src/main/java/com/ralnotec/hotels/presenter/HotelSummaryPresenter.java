package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.HotelDetailsRequest;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsResponse;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.gonuclei.hotels.proto.v1.message.HotelSummaryData;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.model.UserHotelGalleryListModel;
import com.ralnotec.hotels.view.HotelSummaryView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the details of the hotel request set last, and makes the gallery's picture models.
 */
public class HotelSummaryPresenter extends BaseMvpLceHotelsPresenter<HotelSummaryView, HotelDetailsResponse> {

    private final HotelsApi hotelsApi;
    private HotelDetailsRequest hotelDetailsRequest;

    public HotelSummaryPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public Observable<HotelDetailsResponse> loadFromServer() {
        return hotelsApi.fetchHotelDetails(hotelDetailsRequest);
    }

    @Override
    public boolean isNoContent(HotelDetailsResponse data) {
        return false;
    }

    public void setHotelDetailsRequest(HotelDetailsRequest hotelDetailsRequest) {
        this.hotelDetailsRequest = hotelDetailsRequest;
    }

    /** The hotel's and the users' pictures as gallery models; the gallery opens at index. */
    public void generateUserHotelGalleryModels(HotelSummaryData summaryData, int index) {
        UserHotelGalleryListModel model = new UserHotelGalleryListModel();
        model.setHotelGalleryModelList(toGalleryModels(summaryData.getImagesByHotelList()));
        model.setUserHotelGalleryList(toGalleryModels(summaryData.getImagesByUserList()));
        ifViewAttached(view -> view.showHotelGallery(model, index));
    }

    private static List<HotelGalleryModel> toGalleryModels(List<HotelGalleryImageData> images) {
        List<HotelGalleryModel> models = new ArrayList<>();
        for (HotelGalleryImageData image : images) {
            HotelGalleryModel model = new HotelGalleryModel();
            model.setUrl(image.getGalleryUrl());
            model.setCaption(image.getCaption());
            models.add(model);
        }
        return models;
    }
}
