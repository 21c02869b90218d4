package com.ralnotec.sdk.db;

/**
 * A place picked in a location picker, kept per category under a key: the serialized
 * CalendarRequest.Location.
 */
public class RecentSearch {
    public int categoryId;
    public String searchKey;
    public byte[] locationData;
}
