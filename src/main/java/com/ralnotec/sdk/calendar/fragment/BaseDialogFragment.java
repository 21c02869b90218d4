package com.ralnotec.sdk.calendar.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the SDK's and the modules' dialogs, shown with the support fragment manager.
 */
public class BaseDialogFragment extends DialogFragment {
}
