/*
 * Holds one complaint response across instance-state saves. It is set through the setter,
 * serialized to protobuf bytes under one Bundle key in saveInstanceState, and parsed back in
 * restoreInstanceState. apply does nothing; callers read the restored value with
 * getComplaintListResponse.
 */
package com.ralnotec.billpayment.viewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.billpayment.view.SelectComplaintView;
import com.ralnotec.sdk.utilities.Logger;

public class SelectComplaintViewState implements RestorableViewState<SelectComplaintView> {

    private static final String ARG_COMPLAINT_LIST_RESPONSE = "arg_complaint_list_response";

    private GetComplaintResponse complaintListResponse;

    public GetComplaintResponse getComplaintListResponse() {
        return complaintListResponse;
    }

    public void setComplaintListResponse(GetComplaintResponse complaintListResponse) {
        this.complaintListResponse = complaintListResponse;
    }

    @Override
    public void apply(SelectComplaintView view, boolean retained) {

    }

    @Override
    public RestorableViewState<SelectComplaintView> restoreInstanceState(Bundle state) {
        // When the key is missing, the current field value stays as it is.
        if (state.containsKey(ARG_COMPLAINT_LIST_RESPONSE)) {
            try {
                complaintListResponse = GetComplaintResponse.parseFrom(state.getByteArray(ARG_COMPLAINT_LIST_RESPONSE));
            } catch (InvalidProtocolBufferException e) {
                // Parse failures are logged and leave the field unchanged rather than clearing it.
                Logger.logException(e);
            }
        }
        // Returns null; the restored data lives only in this instance's field.
        return null;

    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is written while the response is null, which also keeps the key out of the
        // Bundle for the next restore.
        if (getComplaintListResponse() != null) {
            out.putByteArray(ARG_COMPLAINT_LIST_RESPONSE,
                    getComplaintListResponse().toByteArray());
        }
    }
}
