/*
 * Keeps the last order-complaint list response across instance-state saves. The caller stores it
 * through the setter, saveInstanceState writes it into the Bundle as protobuf bytes, and
 * restoreInstanceState parses those bytes back into the field. apply does nothing, so restored
 * data is read back through getComplaintListResponse.
 */
package com.ralnotec.billpayment.viewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gonuclei.billpayments.v1.messages.GetOrderComplaintListResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.billpayment.view.ComplaintPagerView;
import com.ralnotec.sdk.utilities.Logger;

public class ComplaintPagerViewState implements RestorableViewState<ComplaintPagerView> {

    private static final String ARG_RAISE_COMPLAINT_LIST = "arg_raise_complaint_list";
    private static final String ARG_COMPLAINT_LIST       = "arg_complaint_list";
    private GetOrderComplaintListResponse complaintListResponse;

    public GetOrderComplaintListResponse getComplaintListResponse() {
        return complaintListResponse;
    }

    @Override
    public void apply(ComplaintPagerView view, boolean retained) {

    }

    @Override
    public RestorableViewState<ComplaintPagerView> restoreInstanceState(Bundle state) {
        // If the key is absent, the field keeps whatever value it already had.
        if (state.containsKey(ARG_COMPLAINT_LIST)) {
            try {
                complaintListResponse = GetOrderComplaintListResponse.parseFrom(state.getByteArray(ARG_COMPLAINT_LIST));
            } catch (InvalidProtocolBufferException e) {
                // On bytes that do not parse, the error is only logged and the field is left
                // unchanged.
                Logger.logException(e);
            }
        }
        // Returns null, so the restored response is reachable only through this instance's getter.
        return null;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // A null response writes no key, so a later restore skips parsing.
        if (complaintListResponse != null) {
            out.putByteArray(ARG_COMPLAINT_LIST, complaintListResponse.toByteArray());
        }
    }

    public void setOrderComplaintListReposne(GetOrderComplaintListResponse complaintListResponse) {
        this.complaintListResponse = complaintListResponse;
    }
}
