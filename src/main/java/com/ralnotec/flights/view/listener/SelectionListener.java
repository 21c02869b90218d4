package com.ralnotec.flights.view.listener;

/** Hears which travel class was picked. */
public interface SelectionListener {

    void onClassSelected(int classType);
}
