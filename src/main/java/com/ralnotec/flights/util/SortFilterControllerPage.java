package com.ralnotec.flights.util;

import com.bluelinelabs.conductor.Controller;

/**
 * One tab of a pager of controllers: its title and its controller.
 */
public class SortFilterControllerPage {
    private final String title;
    private final Controller controller;

    public SortFilterControllerPage(String title, Controller controller) {
        this.title = title;
        this.controller = controller;
    }

    public String getTitle() {
        return title;
    }

    public Controller getController() {
        return controller;
    }
}
