package com.ralnotec.sdk.utilities;

/** Date formats the SDK's screens and events use. */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    public enum TimeFormats {
        YYYY_MM_DD("yyyy-MM-dd");

        private final String format;

        TimeFormats(String format) {
            this.format = format;
        }

        /** The SimpleDateFormat pattern. */
        public String getFormat() {
            return format;
        }
    }
}
