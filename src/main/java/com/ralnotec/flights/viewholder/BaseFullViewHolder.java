package com.ralnotec.flights.viewholder;

import android.view.View;

import io.reactivex.subjects.PublishSubject;

/**
 * A listing row that shows a whole flight across the screen (one way or combined trip).
 */
public abstract class BaseFullViewHolder extends BaseListViewHolder {

    public BaseFullViewHolder(View view, PublishSubject<Integer> itemClickSubject) {
        super(view, itemClickSubject);
    }
}
