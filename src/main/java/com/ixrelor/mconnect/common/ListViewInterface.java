package com.ixrelor.mconnect.common;

/** A screen that acts on what its list rows and dialogs report: an action and its row's value. */
public interface ListViewInterface {
    void onListItemAction(String fromWhere, String val);
}
