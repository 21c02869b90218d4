/*
 * Shows one category of hotel bookings (upcoming, completed or cancelled, chosen by the
 * request_type argument) as a paged list. Once the view exists it injects the presenter, attaches
 * itself as the view, wires the list, scroll and click listeners, then requests page 0; results
 * come back through onFetchBookingsSuccess or onFetchBookingError. The paging state in mPage,
 * mIsLastPage and mIsLoading is shared by loadData, the scroll listener and those callbacks, so
 * loadData marks loading before each request and each callback clears it. Tapping a booking opens
 * a details or cancel screen depending on the category.
 */
package com.ralnotec.hotels.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingDataDetail;
import com.gonuclei.hotels.proto.v1.message.BookingType;
import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.hotels.activity.BookingDetailsActivity;
import com.ralnotec.hotels.adapter.HotelBookingsAdapter;
import com.ralnotec.hotels.presenter.BookingFragmentPresenter;
import com.ralnotec.hotels.util.RecyclerViewScrollListener;
import com.ralnotec.hotels.view.BookingsFragmentView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotelBookingFragment extends Fragment implements BookingsFragmentView {
    public BookingFragmentPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private LinearLayout mNoBookingsView;
    private Button mBookNow;
    private RecyclerView.LayoutManager mLayoutManager;
    private ErrorView mErrorView;
    private HotelBookingsAdapter mAdapter;
    private BookingType mBookingType;
    private CompositeDisposable disposable;

    /**
     * Zero-based page index sent with every request; raised by the scroll listener before each
     * load-more and lowered again when that page fails.
     */
    private int mPage = 0;
    // Marks the last page
    private boolean mIsLastPage = false;
    // Holds whether it is currently loading page or not
    private boolean mIsLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, cleared in onDestroyView and disposed in onDestroy. Subscriptions
        // therefore last only as long as the view they were made for.
        disposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_booking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before attachView, because mPresenter is null until the component
        // fills it.
        HotelsApplication.getInstance().getComponent().inject(this);
        mPresenter.attachView(this);
        mRecyclerView = view.findViewById(R.id.recycler_view_bookings);
        mNoBookingsView = view.findViewById(R.id.no_bookings_view);
        mBookNow = view.findViewById(R.id.book_now_button);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mErrorView = view.findViewById(R.id.error_view);
        // initView must run before initListener and loadData: it creates mAdapter, which
        // initAdapterItemClick subscribes to, and sets mBookingType, which buildBookingTypeRequest
        // reads.
        initView();
        initListener();
        loadData();
    }

    @Override
    public void showProgressBar(String message) {
        // The message argument is ignored; only the bar's visibility changes.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFetchBookingError(Throwable e) {
        hideProgressBar();
        mIsLoading = false;
        if (mPage > 0) {
            // Step back so the failed page is asked for again on the next load-more.
            mPage--;
        } else {
            // A failure on the first page has no shown bookings to keep, so the no-bookings view
            // replaces the list rather than the error view.
            mRecyclerView.setVisibility(View.GONE);
            mNoBookingsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFetchBookingsSuccess(List<BookingDataDetail> list) {
        hideProgressBar();
        mIsLoading = false;
        // Only the first BookingDataDetail is read; any further entries in the list are ignored.
        if (list != null && list.size() > 0) {
            List<BookingData> bookingDataList = list.get(0).getBookingDataList();
            if (bookingDataList != null && bookingDataList.size() > 0) {
                // A page of fewer than 10 bookings is taken as the last one, e.g. 7 results set
                // mIsLastPage, while exactly 10 leave it false so another page is requested on the
                // next load-more.
                if (bookingDataList.size() < 10) {
                    mIsLastPage = true;
                }
                mNoBookingsView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.GONE);
                mAdapter.updateBookingList(bookingDataList);
            } else {
                // An empty later page leaves the bookings already shown in place; only an empty
                // first page switches to the no-bookings view.
                if (mPage == 0) {
                    onNoContent();
                }
            }
        } else {
            if (mPage == 0) {
                onNoContent();
            }
        }
    }

    @Override
    public void onDestroyView() {
        disposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    private void onBookingItemSelected(BookingData data) throws Exception {
        onTapBooking(data);
    }

    private void onBookNowClicked(View view) {
        // The clicked view is unused; the whole action is closing the host activity.
        getActivity().finish();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new HotelBookingsAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        if (getArguments() != null) {
            // request_type 1, 2 and 3 map to UPCOMING, COMPLETED and CANCELLED respectively.
            int requestType = getArguments().getInt("request_type");
            switch (requestType) {
                case 1:
                    mBookingType = BookingType.UPCOMING;
                    break;
                case 2:
                    mBookingType = BookingType.COMPLETED;
                    break;
                case 3:
                    mBookingType = BookingType.CANCELLED;
                    break;
            }
        }

        initRecyclerScrollListener();
    }

    private BookingTypeRequest buildBookingTypeRequest() {
        BookingTypeRequest.Builder bookingTypeRequest = BookingTypeRequest.newBuilder();
        // The enum's number is sent, with whatever mPage holds at call time, which is why
        // onLoadMore raises mPage before calling loadData.
        bookingTypeRequest.setBookingTypeValue(mBookingType.getNumber());
        bookingTypeRequest.setPage(mPage);
        return bookingTypeRequest.build();
    }

    private void initAdapterItemClick() {
        // throttleFirst passes the first tap and drops any others in the following second, so a
        // quick double tap opens one screen; results are observed on the main thread because
        // onTapBooking starts an activity.
        disposable.add(mAdapter.getBookingDataPublishSubject().throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookingData -> {
                    onBookingItemSelected(bookingData);
                }, throwable -> {
                    // Errors from the tap stream, including any thrown by onBookingItemSelected,
                    // are only logged, with an empty message.
                    Logger.logException("", throwable);
                }));
    }

    private void initListener() {
        mBookNow.setOnClickListener(view -> onBookNowClicked(view));
        initAdapterItemClick();
    }

    private void initRecyclerScrollListener() {
        // The listener only reports scroll events; the paging state stays in the fragment and is
        // read through isLastPage and isLoading.
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onLoadMore() {
                // Advance first so buildBookingTypeRequest asks for the next page;
                // onFetchBookingError steps back if this fetch fails.
                mPage++;
                loadData();
            }

            @Override
            public boolean isLastPage() {
                return mIsLastPage;
            }

            @Override
            public boolean isLoading() {
                return mIsLoading;
            }
        });

    }

    private void loadData() {
        // Offline, no request is made and the list is hidden behind the no-internet error view.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            showProgressBar(null);
            // Set before the fetch so the scroll listener sees a load in flight; both result
            // callbacks reset it.
            mIsLoading = true;
            mPresenter.fetchBookings(buildBookingTypeRequest());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        }
    }



    private void onNoContent() {
        mRecyclerView.setVisibility(View.GONE);
        mNoBookingsView.setVisibility(View.VISIBLE);
    }

    private void onTapBooking(BookingData bookingData) {
        // Upcoming and completed bookings open the details screen with the order id and type
        // number, cancelled ones open the cancel screen with the whole booking; both use request
        // code 100.
        switch (mBookingType) {
            case UPCOMING:
            case COMPLETED:
                startActivityForResult(BookingDetailsActivity.getNewIntent(new WeakReference<Context>(this.getContext()),
                        bookingData.getOrderId(), mBookingType.getNumber()), 100);
                break;
            case CANCELLED:
                startActivityForResult(
                        BookingCancelActivity.getNewIntent(new WeakReference<Context>(this.getContext()), bookingData,
                                bookingData.getOrderId(), null, true), 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no result for request code 100 is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
