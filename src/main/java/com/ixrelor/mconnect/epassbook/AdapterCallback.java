package com.ixrelor.mconnect.epassbook;

/** Told by a list adapter what was typed in a row: the row's position and the text. */
public interface AdapterCallback {
    void makeCall(String position, String text);
}
