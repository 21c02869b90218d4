package com.ralnotec.sdk.provider;

/** Handles a tap on one of the host's menu entries (1-based position in the partner menu list). */
public interface MenuProvider {
    void onOptionsItemSelected(int position);
}
