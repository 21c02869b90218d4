/*
 * Binds one sort option row: the layout gets the HotelSortingOption as BR.item, and taps are
 * reported through ISortAdapterCallback. The radio button and the whole row each have their own
 * click stream, and both report the adapter position and the bound option. The subscriptions go
 * into a disposable supplied by the caller, which owns their lifetime.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.RadioButton;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuSortListCardBinding;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class HotelSortViewHolder extends BaseHotelViewHolder<NuSortListCardBinding, HotelSortingOption> {

    private ISortAdapterCallback mCallback;
    private static final String TAG = HotelSortViewHolder.class.getName();
    private RadioButton radioButton;

    public interface ISortAdapterCallback {
        void onSelectItem(int position, HotelSortingOption o);
    }


    public HotelSortViewHolder(View itemView, ISortAdapterCallback callback, CompositeDisposable disposable) {
        super(itemView);
        mCallback = callback;
        radioButton = getViewDataBinding().radioButton;
        disposable.add(RxViewUtil.click(radioButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRadioButtonClicked, e -> {
                    Logger.logException(TAG, e);
                }));
        disposable.add(RxViewUtil.click(itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemViewClicked, e -> {
                    Logger.logException(TAG, e);
                }));
    }

    private void onRadioButtonClicked(Object o) throws Exception {
        // The item is read from the binding at tap time, so the report matches the option bound
        // now.
        mCallback.onSelectItem(getAdapterPosition(), getViewDataBinding().getItem());
    }

    /**
     * A row tap checks the radio button itself, then reports the selection the same way a direct
     * radio tap does.
     */
    private void onItemViewClicked(Object o) throws Exception {
        getViewDataBinding().radioButton.setChecked(true);
        mCallback.onSelectItem(getAdapterPosition(), getViewDataBinding().getItem());
    }

    @Override
    public int getViewBindingVariable() {
        return BR.item;
    }
}
