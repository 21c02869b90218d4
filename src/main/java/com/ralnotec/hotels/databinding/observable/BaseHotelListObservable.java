package com.ralnotec.hotels.databinding.observable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.example.hotels.BR;

import java.util.List;

/**
 * A list and the adapter that shows it, for a layout to bind; a new list notifies the layout.
 */
public class BaseHotelListObservable<M, A> extends BaseObservable {

    private final A adapter;
    private List<M> modelList;

    public BaseHotelListObservable(A adapter) {
        this.adapter = adapter;
    }

    @Bindable
    public A getAdapter() {
        return adapter;
    }

    @Bindable
    public List<M> getModelList() {
        return modelList;
    }

    public void updateList(List<M> modelList) {
        this.modelList = modelList;
        notifyPropertyChanged(BR.modelList);
    }
}
