/*
 * Plain airport record with public mutable fields plus getters and setters, Serializable so it can
 * also travel through Java serialization.
 */
package com.ralnotec.flights.model;

import java.io.Serializable;

public class AirportModel implements Serializable {

    public String city;
    public String code;
    public String countryCode;
    public String name;

    /**
     * The no-arg constructor lets the parcel reader build an empty instance and fill its fields
     * one by one.
     */
    public AirportModel() {
    }


    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AirportModel(String code, String city) {
        this(code, city, null, null);
    }

    public AirportModel(String code, String city, String countryCode) {
        this(code, city, null, countryCode);
    }

    /**
     * The shorter constructors delegate here, and the parameter order puts airportName before
     * countryCode, so the three-argument form passes null as the name.
     */
    public AirportModel(String code, String city, String airportName, String countryCode) {
        this.code = code;
        this.city = city;
        this.name = airportName;
        this.countryCode = countryCode;
    }
}
