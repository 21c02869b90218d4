/*
 * Null and emptiness checks plus a Java-serialization round trip: serializeObject turns a
 * Serializable into bytes, and deserialize reads such bytes back into an object that the caller
 * casts.
 */
package com.ralnotec.sdk.vitallibs.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.Collection;

public final class BasicUtils {

    private BasicUtils() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Java serialization of the object, as stored in the recent-search tables. */
    public static byte[] serializeObject(Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it before toByteArray runs, so the
        // returned bytes hold the whole object; I/O errors leave as UncheckedIOException.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads back what {@link #serializeObject} wrote. */
    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // Bytes that aren't a serialization stream throw IOException; a stored class missing
            // at runtime throws ClassNotFoundException.
            return in.readObject();
        }
    }
}
