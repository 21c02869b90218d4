/*
 * Implements Mosby's RestorableViewState for the landing view but keeps no state: apply and
 * saveInstanceState do nothing, and restoreInstanceState returns null.
 */
package com.ralnotec.billpayment.viewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.billpayment.view.BpLandingView;

public class BpLandingViewState implements RestorableViewState<BpLandingView> {
    @Override
    public void apply(BpLandingView view, boolean retained) {

    }

    @Override
    public RestorableViewState restoreInstanceState(Bundle state) {
        return null;

    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }
}
