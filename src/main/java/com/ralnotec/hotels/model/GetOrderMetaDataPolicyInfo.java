package com.ralnotec.hotels.model;

/**
 * An order's cancellation policy: its title and note.
 */
public class GetOrderMetaDataPolicyInfo {

    public String title;
    public String note;

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }
}
