/*
 * Pairs a FilterDetailModel with a filter type string.
 */
package com.ralnotec.flights.model;

import java.io.Serializable;

public class FilterOptionParamModel implements Serializable {

    public FilterDetailModel filterDetailModel;
    public String filterType;
}
