/*
 * A bottom bar that holds a sort area and a filter area. Callers subscribe to click streams for
 * each area, throttled to one click per second and delivered on the main thread. The sort area can
 * be dimmed and made unclickable and later restored. Every constructor stores the context and
 * inflates the layout at once, so the child views exist as soon as the view is created.
 */
package com.ralnotec.flights.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.flights.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class FilterBottomView extends RelativeLayout {

    private Context context;
    private RelativeLayout sortLayout;
    private RelativeLayout filterLayout;
    private ImageView ivSort;
    public ImageView filterImageView;


    public FilterBottomView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FilterBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FilterBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void disableSortView() {
        // Half alpha marks the sort area as disabled, and clicks are switched off as well.
        sortLayout.setAlpha(0.5f);
        sortLayout.setClickable(false);
    }

    public void enableSortView() {
        sortLayout.setAlpha(1);
        sortLayout.setClickable(true);
    }

    public Observable<Object> getFilterLayoutClickObservable() {
        // throttleFirst passes the first click and drops any others within the next second, which
        // absorbs double taps; each call builds a new observable over the same view.
        return RxView.clicks(filterLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getSortLayoutClickObservable() {
        return RxView.clicks(sortLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void init() {
        // With attachToRoot true, inflate returns this view itself, so the cast holds.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.nu_filter_bottom, this, true);
        ivSort = view.findViewById(R.id.iv_hotel_sort);
        sortLayout = view.findViewById(R.id.rl_sort);
        filterLayout = view.findViewById(R.id.rl_filter);
        // The icon is looked up inside the filter area and left public so callers can change it.
        filterImageView = filterLayout.findViewById(R.id.image_filter);
    }
}
