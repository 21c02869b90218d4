package com.ralnotec.flights.util;

import com.bluelinelabs.conductor.Controller;

/**
 * One tab of the sort and filter sheet (onward or return journey).
 */
public class SortFilterControllerPage extends ControllerPage {

    public SortFilterControllerPage(String title, Controller controller) {
        super(title, controller);
    }
}
