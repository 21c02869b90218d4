/*
 * Removes a TextInputLayout's error on each text change, so an error shown after validation goes
 * away once the user starts editing.
 */
package com.ralnotec.flights.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears a field's error as soon as its text changes.
 */
public class ErrorClearTextWatcher implements TextWatcher {
    private final TextInputLayout inputLayout;

    public ErrorClearTextWatcher(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, even when no error is shown; null means no error.
        inputLayout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
