package com.ralnotec.sdk.universaltravellerprofile.customviews;

/** The outcome of checking one field of a traveller form: valid, or the message to show. */
public class ValidationResultWrapper {
    public boolean isValid;
    public String validationMessage;

    public ValidationResultWrapper(boolean isValid, String validationMessage) {
        this.isValid = isValid;
        this.validationMessage = validationMessage;
    }
}
