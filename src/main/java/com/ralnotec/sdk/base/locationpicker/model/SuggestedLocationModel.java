/*
 * Pairs two responses for one search, the hotels service's suggested locations and the common
 * service's auto-complete result; each stays null until its setter is called.
 */
package com.ralnotec.sdk.base.locationpicker.model;

import com.bizdirect.commonservice.proto.messages.AutoCompleteResponse;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationResponse;

/** One search's answers for the hotels' location picker: its own suggestions and the common places. */
public class SuggestedLocationModel {
    private SuggestedLocationResponse suggestedLocationResponse;
    private AutoCompleteResponse locationResponse;

    public SuggestedLocationResponse getSuggestedLocationResponse() {
        return suggestedLocationResponse;
    }

    public void setSuggestedLocationResponse(SuggestedLocationResponse suggestedLocationResponse) {
        this.suggestedLocationResponse = suggestedLocationResponse;
    }

    public AutoCompleteResponse getLocationResponse() {
        return locationResponse;
    }

    public void setLocationResponse(AutoCompleteResponse locationResponse) {
        this.locationResponse = locationResponse;
    }
}
