package com.ralnotec.sdk.calendar.fragment;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the SDK's and the modules' dialogs, shown with the support fragment manager.
 */
public class BaseDialogFragment extends DialogFragment {

    /** The dialog's own toolbar: its title and navigation icon. */
    public void initializeToolbar(Toolbar toolbar, String title, int navigationIcon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(navigationIcon);
    }
}
