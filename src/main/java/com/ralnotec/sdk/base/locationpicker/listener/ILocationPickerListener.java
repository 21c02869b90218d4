package com.ralnotec.sdk.base.locationpicker.listener;

/**
 * A screen hosting a location picker over its own views: it hides them while the picker is on
 * screen and shows them again when it leaves.
 */
public interface ILocationPickerListener {
    void hideOtherViewsOnAttach();

    default void showOtherViewsOnDetach() {
    }
}
