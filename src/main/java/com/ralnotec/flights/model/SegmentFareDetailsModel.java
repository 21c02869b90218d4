/*
 * Mutable holder of one partner's fare for a listed flight; each field is public and also has a
 * getter and setter that return or assign it unchanged, with no checks.
 */
package com.ralnotec.flights.model;

/**
 * One partner's fare of a listed flight.
 */
public class SegmentFareDetailsModel {
    public int partnerId;
    public String partnerName;
    public String currencySymbol;
    /**
     * FlightUtil.cheapestFare compares this value with < to pick the lowest partner fare, so
     * fractional amounts count.
     */
    public double fare;

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }
}
