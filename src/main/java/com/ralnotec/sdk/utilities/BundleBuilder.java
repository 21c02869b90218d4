/*
 * Writes straight into the Bundle it was given: every put returns the same builder so calls chain,
 * and build returns that very Bundle, so the caller's own reference already holds each value.
 */
package com.ralnotec.sdk.utilities;

import android.os.Bundle;

/** Fills a Bundle in one chained expression. */
public class BundleBuilder {

    private final Bundle bundle;

    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putAll(Bundle other) {
        bundle.putAll(other);
        return this;
    }

    public BundleBuilder putByteArray(String key, byte[] value) {
        bundle.putByteArray(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
