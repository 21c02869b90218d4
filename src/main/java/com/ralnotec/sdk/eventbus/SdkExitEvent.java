package com.ralnotec.sdk.eventbus;

/** Posted when the SDK's screens must all close (the user logged out). */
public class SdkExitEvent {
    public final boolean shouldExitSdk;

    public SdkExitEvent(boolean shouldExitSdk) {
        this.shouldExitSdk = shouldExitSdk;
    }
}
