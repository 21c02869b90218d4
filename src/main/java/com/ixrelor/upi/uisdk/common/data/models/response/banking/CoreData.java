/*
 * Holds the signed-in user's name and four business fields, and passes them between screens as a
 * Parcel of five strings.
 */
package com.ixrelor.upi.uisdk.common.data.models.response.banking;

import android.os.Parcel;
import android.os.Parcelable;

/** The banking profile of the signed-in UPI user: the user and the user's business. */
public class CoreData implements Parcelable {

    public static class UserDetails {
        public String name;
    }

    public static class BusinessDetails {
        public String businessName;
        public String merchantId;
        public String merchantType;
        public String merchantPincode;
    }

    /**
     * Both holders are created up front, so the Parcel constructor can assign into them.
     */
    public UserDetails userDetails = new UserDetails();
    public BusinessDetails businessDetails = new BusinessDetails();

    public CoreData() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them. Adding or reordering a field
     * means changing both methods alike.
     */
    protected CoreData(Parcel in) {
        userDetails.name = in.readString();
        businessDetails.businessName = in.readString();
        businessDetails.merchantId = in.readString();
        businessDetails.merchantType = in.readString();
        businessDetails.merchantPincode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userDetails.name);
        dest.writeString(businessDetails.businessName);
        dest.writeString(businessDetails.merchantId);
        dest.writeString(businessDetails.merchantType);
        dest.writeString(businessDetails.merchantPincode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so 0.
        return 0;
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances, singly or as arrays.
     */
    public static final Creator<CoreData> CREATOR = new Creator<CoreData>() {
        @Override
        public CoreData createFromParcel(Parcel in) {
            return new CoreData(in);
        }

        @Override
        public CoreData[] newArray(int size) {
            return new CoreData[size];
        }
    };
}
