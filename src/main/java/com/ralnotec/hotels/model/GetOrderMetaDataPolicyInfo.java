package com.ralnotec.hotels.model;

/**
 * A hotel order's policy facts; the screens show none of them yet.
 */
public class GetOrderMetaDataPolicyInfo {
}
