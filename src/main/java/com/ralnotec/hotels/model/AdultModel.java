/*
 * Holds one adult-guest selector: a count, its text form for data binding, and labels. Only
 * setCountStr writes both the int count and countStr. minusCount and addCount change the int
 * alone.
 */
package com.ralnotec.hotels.model;

import androidx.databinding.ObservableField;

import com.ralnotec.hotels.data.GlobalVariables;

import java.io.Serializable;

public class AdultModel implements Serializable {
    public String ageLimitText;
    public String title;
    public ObservableField<String> countStr = new ObservableField<>();

    public int totalGuest;
    public int count;

    /**
     * The count never drops below 1 through this method; at 1 it returns unchanged.
     */
    public void minusCount() {
        if (count == 1) {
            return;
        }
        count--;

    }

    /**
     * The argument, not the stored count, is compared against the maximum from GlobalVariables.
     * When the argument is lower, the stored count rises by one.
     */
    public void addCount(int count) {
        if (count < GlobalVariables.getInstance().getMaxAdultCount())
            this.count++;
    }

    public String getAgeLimitText() {
        return ageLimitText;
    }

    public int getCount() {
        return count;
    }

    public ObservableField<String> getCountStr() {
        return countStr;
    }

    public String getTitle() {
        return title;
    }

    public void setAgeLimitText(String ageLimitText) {
        this.ageLimitText = ageLimitText;
    }


    public void setCountStr(int count) {
        this.count = count;
        countStr.set(String.valueOf(count));
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
