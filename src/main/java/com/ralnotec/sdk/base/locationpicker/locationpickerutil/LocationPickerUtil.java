/*
 * Turns stored recent searches into picker locations by Java-deserializing each row's locationData
 * bytes, keeping the input order.
 */
package com.ralnotec.sdk.base.locationpicker.locationpickerutil;

import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public final class LocationPickerUtil {

    private LocationPickerUtil() {
    }

    /** The places of recent picks; a pick whose data no longer reads is left out. */
    public static List<CalendarRequest.Location> transformDataToLocationData(List<RecentSearch> recentSearches) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        for (RecentSearch recentSearch : recentSearches) {
            // Try-with-resources closes each stream. Any exception, from a null or corrupt byte
            // array, an unknown class or a non-Location object failing the cast, drops only that
            // row, so the result can be shorter than the input.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(recentSearch.locationData))) {
                locations.add((CalendarRequest.Location) in.readObject());
            } catch (Exception e) {
                // unreadable row: skipped
            }
        }
        return locations;
    }
}
