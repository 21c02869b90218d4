/*
 * Plain holder for one room option in room selection, filled through its setters, with no parcel
 * support.
 */
package com.ralnotec.hotels.model;

import java.util.List;

/**
 * A room option as the room selection shows it: prices, discount, policies and whether it is the
 * chosen one.
 */
public class HotelRoom {

    public String roomId;
    public String title;
    /**
     * The three price fields are strings, so they hold text as given rather than amounts.
     */
    public String finalPrice;
    public String originalPrice;
    public String discount;
    /**
     * Null until setPolicies is called, and the getter returns the stored list itself.
     */
    public List<Policy> policies;
    /**
     * False on a new instance. setChecked changes only this room, so keeping one checked room
     * among several is left to the caller.
     */
    public boolean checked;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
