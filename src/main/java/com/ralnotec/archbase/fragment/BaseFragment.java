package com.ralnotec.archbase.fragment;

import androidx.fragment.app.Fragment;

/** The base of the SDK's fragments (the pages of their pagers). */
public abstract class BaseFragment extends Fragment {
}
