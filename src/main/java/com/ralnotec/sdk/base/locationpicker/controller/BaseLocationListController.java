/*
 * Gives each picker list the same layout: a header, a progress view and a RecyclerView fed by
 * createAdapter(). Adapter taps go to the subclass's onLocationTapped, and only a place the
 * subclass passes to emitLocation reaches the picker through locationClicks(). New data arrives
 * through showLocations, which also ends any loading state.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.locationpicker.adapter.SearchResultAdapter;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * One list of a location picker (recent picks, suggested cities or search results): a header and
 * the places; a pick the vertical accepts goes to the picker through locationClicks().
 */
abstract class BaseLocationListController extends BaseController {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * This subject is separate from the adapter's, so a tap reaches the picker only after the
     * subclass passes it on.
     */
    private final PublishSubject<CalendarRequest.Location> locationClicks = PublishSubject.create();
    private SearchResultAdapter adapter;
    private TextView header;
    private View progress;

    BaseLocationListController() {
        super();
    }

    BaseLocationListController(@Nullable Bundle args) {
        super(args);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_location_list;
    }

    /** The list's adapter; a search-result list may bring its own. */
    SearchResultAdapter createAdapter() {
        return new SearchResultAdapter();
    }

    /** A tap on a place of the list. */
    abstract void onLocationTapped(CalendarRequest.Location location);

    @Override
    public void onControllerViewInitialized(View view) {
        header = view.findViewById(R.id.location_list_header);
        progress = view.findViewById(R.id.location_list_progress);
        adapter = createAdapter();
        RecyclerView list = view.findViewById(R.id.location_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        // The subscription is cleared with the view, so a recreated view listens only to the
        // adapter it gets then.
        compositeDisposable.add(adapter.itemClicks().subscribe(this::onLocationTapped));
    }

    void setHeader(String text) {
        // Calls made before the view exists are ignored.
        if (header != null) {
            header.setText(text);
            // Null or empty text hides the header instead of showing a blank one.
            header.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    void showProgress(boolean show) {
        if (progress != null) {
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void showLocations(List<CalendarRequest.Location> locations) {
        // Any data, including an empty list, ends the loading state.
        showProgress(false);
        if (adapter != null) {
            // Without an adapter, which means before view initialization, the locations are
            // dropped rather than kept for later.
            adapter.updateData(locations);
        }
    }

    PublishSubject<CalendarRequest.Location> locationClicks() {
        return locationClicks;
    }

    void emitLocation(CalendarRequest.Location location) {
        locationClicks.onNext(location);
    }

    @Override
    protected void onDestroyView(View view) {
        compositeDisposable.clear();
        super.onDestroyView(view);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
