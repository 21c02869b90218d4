/*
 * Holds one mandate record as thirteen public string fields and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * always change together.
 */
package com.pritafen.upiv2.common.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MandateModel implements Parcelable {


    public String id;

    public String mandateName;
    public String mandateUpi;
    public String mandateAmount;
    public String paymentId;
    public String startDate;
    public String endDate;
    public String debitFrequency;
    public String noOfDebits;
    public String pending;
    public String beneficiaryName;
    public String mandateCreateDate;
    public String remark;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public MandateModel() {
    }

    /**
     * Android uses CREATOR to rebuild instances when unparcelling; newArray returns an array whose
     * slots all start null.
     */
    public static final Parcelable.Creator<MandateModel> CREATOR = new Parcelable.Creator<MandateModel>() {

        @Override
        public MandateModel createFromParcel(Parcel parcel) {
            return new MandateModel(parcel);
        }

        @Override
        public MandateModel[] newArray(int i) {
            return new MandateModel[i];
        }
    };

    /**
     * Reads must match writeToParcel's order exactly; a swapped or missing read would shift every
     * later value into the wrong field.
     */
    public MandateModel(Parcel in){
        this.id = in.readString();
        this.mandateName = in.readString();
        this.mandateUpi = in.readString();
        this.mandateAmount = in.readString();
        this.paymentId = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.debitFrequency = in.readString();
        this.noOfDebits = in.readString();
        this.pending = in.readString();
        this.beneficiaryName = in.readString();
        this.mandateCreateDate = in.readString();
        this.remark = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.mandateName);
        parcel.writeString(this.mandateUpi);
        parcel.writeString(this.mandateAmount);
        parcel.writeString(this.paymentId);
        parcel.writeString(this.startDate);
        parcel.writeString(this.endDate);
        parcel.writeString(this.debitFrequency);
        parcel.writeString(this.noOfDebits);
        parcel.writeString(this.pending);
        parcel.writeString(this.beneficiaryName);
        parcel.writeString(this.mandateCreateDate);
        parcel.writeString(this.remark);
    }
}
