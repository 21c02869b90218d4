/*
 * Bottom bar with a sort control and a filter control. Every constructor stores the context and
 * then calls init, which inflates the bar's layout into this view and caches the sort layout, the
 * filter layout and an image. Callers subscribe to the two click Observables, dim or restore the
 * sort control with disableSortView and enableSortView, and show or hide one child of the filter
 * layout.
 */
package com.ralnotec.hotels.util.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.hotels.R;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.Observable;

public class HotelFilterBottomView extends RelativeLayout
{

    private RelativeLayout sortLayout, filterLayout;
    private Context context;
    private ImageView ivSort;

    /**
     * Reads the context field, so each constructor must assign it before calling here. Because the
     * layout is attached to this view, the inflater returns this view itself as main.
     */
    public void init()
    {
        RelativeLayout main = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.o0,this,true);

        ivSort = (ImageView) main.findViewById(R.id.o0);
        sortLayout = (RelativeLayout) main.findViewById(R.id.G1);
        filterLayout = (RelativeLayout) main.findViewById(R.id.C1);
    }

    /**
     * Sets the sort control to half opacity and marks it unclickable; enableSortView sets both
     * back.
     */
    public void disableSortView(){
        sortLayout.setAlpha(0.5f);
        sortLayout.setClickable(false);
    }

    public void enableSortView(){
        sortLayout.setAlpha(1.f);
        sortLayout.setClickable(true);
    }

    public Observable<Object> getSortLayoutClickObservable()
    {
        return RxViewUtil.click(sortLayout);
    }

    public Observable<Object> getFilterLayoutClickObservable()
    {
        return RxViewUtil.click(filterLayout);
    }

    /**
     * Looks the child up inside the filter layout on every call rather than caching it.
     */
    public void hideFilterClick()
    {
        filterLayout.findViewById(R.id.S).setVisibility(GONE);
    }

    public void showFilterClick()
    {
        filterLayout.findViewById(R.id.S).setVisibility(VISIBLE);
    }

    public HotelFilterBottomView(Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    public HotelFilterBottomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HotelFilterBottomView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
