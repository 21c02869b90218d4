/*
 * Drives the flight search box: it fetches configuration from flightsApi, saves searches to and
 * reads them from the application's recent search repository, and passes results to the attached
 * view. The config request and recent search read are tracked in compositeDisposable so destroy
 * can dispose them. Saved entries use category 7, the same id used when reading them back.
 */
package com.ralnotec.flights.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.flight.v1.ConfigRequest;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.mvpview.FlightSerchBoxView;
import com.ralnotec.sdk.db.RecentSearchRepository;
import com.ralnotec.sdk.db.RecentSearchRequestDatabase;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.RxApiUtil;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FlightSearchPresenter extends MvpBasePresenter<FlightSerchBoxView> {
    private static final String TAG = FlightSearchPresenter.class.getSimpleName();
    private FlightsApi flightsApi;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Taken from the application singleton when the presenter is built, so FlightsApplication must
     * already exist by then.
     */
    private RecentSearchRepository recentSearchRepository =
        FlightsApplication.getInstance().getRecentSearchRepository();

    public FlightSearchPresenter(FlightsApi flightsApi) {
        this.flightsApi = flightsApi;
    }

    /**
     * Builds a repository record for the search: category 7, a key joining source code,
     * destination code and the text FLIG with underscores, such as A_B_FLIG for codes A and B, and
     * the model serialized to bytes. Searches on the same route get the same key.
     */
    public void addFlightSearchRequest(SearchBoxModel searchBoxModel) {
        RecentSearchRequestDatabase recentSearchRequestDatabase = new RecentSearchRequestDatabase();
        recentSearchRequestDatabase.setCategory_id(7);
        String searchKey =
            searchBoxModel.getSrc().getCode().concat("_").concat(searchBoxModel.getDes().getCode())
                .concat("_").concat("FLIG");
        recentSearchRequestDatabase.setSearchkey(searchKey);
        recentSearchRequestDatabase.setSearch_object(BasicUtils.serializeObject(searchBoxModel));
        insertInRecentSearchRepository(recentSearchRequestDatabase);
    }

    @Override
    public void destroy() {
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    /**
     * Delivers the config reply to the view when one is attached; failures are only logged by
     * message.
     */
    public void getConfig(ConfigRequest request) {
        compositeDisposable.add(RxApiUtil.build(flightsApi.getConfig(request))
            .subscribe(this::handleConfigResponse,
                throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    private void handleConfigResponse(ConfigResponse configResponse) throws Exception {
        ifViewAttached(mvpView -> mvpView.onConfigResponse(configResponse));
    }

    /**
     * This method will fetch the Search Objects by category id
     * from RecentSearchRepository
     */
    public void getdataFromRecentSearchRepository() {
        //Maximum 3 Searches will be shown from Recent Searches
        compositeDisposable.add(recentSearchRepository.getRecentSearches(7, 3).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::handleRecentSearches, throwable -> {
                    // The view receives nothing on failure.
                    Logger.log("Error in Fetching", throwable.getMessage());
                }));
    }

    /**
     * @param recentSearchRequestDatabase , represents the object inserted in
     * the Room Database repository.
     */
    public void insertInRecentSearchRepository(
        RecentSearchRequestDatabase recentSearchRequestDatabase
    ) {
        Logger.log(TAG, "Insert Recent Search");
        // Only the record's category, key and serialized bytes are passed on, not the record
        // object.
        recentSearchRepository.insertRecentSearch(recentSearchRequestDatabase.getCategory_id(),
            recentSearchRequestDatabase.getSearchkey(),
            recentSearchRequestDatabase.getSearch_object());
    }

    private void handleRecentSearches(List<RecentSearchRequestDatabase> searchList)
        throws Exception {
        // The list reaches the view only while one is attached.
        // The view takes the stored search objects.
        List<byte[]> searchObjects = new ArrayList<>();
        // Keeps the order the query returned.
        for (RecentSearchRequestDatabase search : searchList) {
            searchObjects.add(search.getSearch_object());
        }
        ifViewAttached(mvpView -> mvpView.onRecentSerchesData(searchObjects));
    }
}
