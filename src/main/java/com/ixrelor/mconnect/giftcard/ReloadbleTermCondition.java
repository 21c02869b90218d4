package com.ixrelor.mconnect.giftcard;

import com.ixrelor.mconnect.R;

/** The reloadable card's terms, answered as the gift card's are. */
public class ReloadbleTermCondition extends GiftTermCondition {

    @Override
    public int termsText() {
        return R.string.mc_reloadable_terms;
    }
}
