/*
 * Static store of the recent billers together with the header and the cap that the landing
 * response sets; the biller-selection screen filters it by category. Every member is static, so
 * the list and settings are shared by all callers and last as long as the process, until changed.
 */
package com.ralnotec.billpayment.model;

import com.gonuclei.billpayments.v1.messages.RecentBillers;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent billers of the last landing response, kept for the biller-selection screen, which
 * shows those of its category under the same header and cap.
 */
public final class RecentBillersList {
    /**
     * getTempList returns this list itself, not a copy, so callers can change the store directly.
     */
    private static final List<RecentBillers> tempList = new ArrayList<>();
    private static String recentBillersListHeader = "";
    /**
     * Stays 0 until setHeaderAndMaxCount runs.
     */
    private static int maxCount;

    private RecentBillersList() {
    }

    public static List<RecentBillers> getTempList() {
        return tempList;
    }

    public static void addRecentBiller(RecentBillers recentBillers) {
        tempList.add(recentBillers);
    }

    /**
     * Out-of-range positions, negative ones included, are ignored rather than throwing.
     */
    public static void removeRecentBiller(int position) {
        if (position >= 0 && position < tempList.size()) {
            tempList.remove(position);
        }
    }

    /**
     * Builds a new list on each call and keeps tempList's order. For example, billers of
     * categories 5, 7 and 5 filtered by 5 give two items, the first and the third.
     */
    public static List<RecentBillerItem> getFilteredRecentBillerList(int categoryId) {
        List<RecentBillerItem> list = new ArrayList<>();
        for (RecentBillers recentBillers : tempList) {
            if (recentBillers.getCategoryId() == categoryId) {
                list.add(new RecentBillerItem(recentBillers));
            }
        }
        return list;
    }

    public static void setHeaderAndMaxCount(String header, int count) {
        recentBillersListHeader = header;
        maxCount = count;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static String getRecentBillersListHeader() {
        return recentBillersListHeader;
    }
}
