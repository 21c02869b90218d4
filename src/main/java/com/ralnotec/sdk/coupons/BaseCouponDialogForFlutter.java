package com.ralnotec.sdk.coupons;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

/** Base of the Flutter modules' coupon dialogs: their toolbar with its title and close icon. */
public class BaseCouponDialogForFlutter extends DialogFragment {

    public void initializeToolbar(Toolbar toolbar, String title, int navigationIcon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(navigationIcon);
    }
}
