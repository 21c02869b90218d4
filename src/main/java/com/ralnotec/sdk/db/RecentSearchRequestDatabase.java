package com.ralnotec.sdk.db;

/**
 * A search a vertical saved (e.g. a flight search), kept per category under a key: a later search
 * with the same key replaces it.
 */
public class RecentSearchRequestDatabase {
    private int category_id;
    private String searchkey;
    /** The serialized search. */
    private byte[] search_object;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public byte[] getSearch_object() {
        return search_object;
    }

    public void setSearch_object(byte[] search_object) {
        this.search_object = search_object;
    }
}
