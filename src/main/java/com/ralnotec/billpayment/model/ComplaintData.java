package com.ralnotec.billpayment.model;

import org.parceler.Parcel;

/** A row of the complaint tabs: an order to raise a complaint on, or a complaint to track. */
@Parcel
public class ComplaintData {
    public boolean isComplaint;
    public String complaintId;
    public String status;
    public String date;
    public String billerLogo;
    public String billerName;
    public String amount;
    public String orderId;
    public String accountId;
    public String subCategoryName;
}
