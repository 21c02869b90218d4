package com.ixrelor.mconnect;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrelor.mconnect.common.CommonActivity;

/** Start of an mVisa payment with the registered card that the list handed on. */
public class BobmVisaPayment extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bobm_visa_payment);
        activeActivity = this;
        ((TextView) findViewById(R.id.mc_pay_card)).setText(
                getIntent().getStringExtra("MASK_CARD_NUMBER") + "  " + getIntent().getStringExtra("CTYPE"));
        ((TextView) findViewById(R.id.mc_pay_account)).setText(getIntent().getStringExtra("ACNT_NUMBER"));
    }
}
