package com.ralnotec.sdk.base.locationpicker.model;

/** One place suggested by the common service's auto-complete. */
public class AutoCompleteData {
    public String placeId;
    public String placeName;
    public String placeAddress;
}
