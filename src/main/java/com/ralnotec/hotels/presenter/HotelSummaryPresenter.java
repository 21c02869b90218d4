/*
 * Does two jobs for the hotel summary screen. loadFromServer fetches the details for the request
 * stored by setHotelDetailsRequest, so that request is set before a load.
 * generateUserHotelGalleryModels turns a summary's two image lists into one gallery model and
 * hands it to an attached view. galleryModels builds each of those lists by joining the summary's
 * image base URL to each image path.
 */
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
 * Loads a hotel's details for the request set last (a failed answer goes to the screen, which shows
 * its message), and builds
 * its gallery of hotel and guest pictures.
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
        // Every details response counts as content, whatever it holds.
        return false;
    }

    public void setHotelDetailsRequest(HotelDetailsRequest hotelDetailsRequest) {
        this.hotelDetailsRequest = hotelDetailsRequest;
    }

    /** The gallery of the hotel's and the guests' pictures, opened at the given picture. */
    public void generateUserHotelGalleryModels(HotelSummaryData summaryData, int index) {
        UserHotelGalleryListModel gallery = new UserHotelGalleryListModel();
        // Both lists use the same base URL. The hotel's pictures and the guests' pictures stay in
        // separate lists, each in the order the summary gives.
        gallery.setHotelGalleryModelList(galleryModels(summaryData.getImgBaseUrl(), summaryData.getImagesByHotelList()));
        gallery.setUserHotelGalleryList(galleryModels(summaryData.getImgBaseUrl(), summaryData.getImagesByUserList()));
        // The index is passed on unchanged, and the view decides which list it points into.
        ifViewAttached(view -> view.showHotelGallery(gallery, index));
    }

    private static List<HotelGalleryModel> galleryModels(String baseUrl, List<HotelGalleryImageData> images) {
        List<HotelGalleryModel> models = new ArrayList<>();
        // Makes one model per image, keeping the images' count and order.
        for (HotelGalleryImageData image : images) {
            HotelGalleryModel model = new HotelGalleryModel();
            // An image with an empty path gets an empty URL instead of the bare base URL.
            // Otherwise the path is appended to the base as it is, with no separator added.
            model.setUrl(image.getGalleryUrl().isEmpty() ? "" : baseUrl + image.getGalleryUrl());
            model.setCaption(image.getCaption());
            models.add(model);
        }
        return models;
    }
}
