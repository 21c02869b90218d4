/*
 * Moves a ComplaintData through a Parcel. On an object's first sight, write emits a new identity
 * and then its ten fields; read rebuilds the object and registers it, so a repeated identity
 * yields the instance already built. writeToParcel and createFromParcel each start a new
 * IdentityCollection, so identities are shared only within one parcel write or read.
 */
package com.ralnotec.billpayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for ComplaintData, in the form Parceler generates: an identity int,
 * then the fields in a fixed order that read follows.
 */
public class ComplaintData$$Parcelable implements Parcelable, ParcelWrapper<ComplaintData> {

    private ComplaintData complaintData$$0;

    /**
     * Android needs this CREATOR to rebuild the wrapper; it unwraps the parcel through read with
     * an empty identity collection.
     */
    public static final Parcelable.Creator<ComplaintData$$Parcelable> CREATOR = new Parcelable.Creator<ComplaintData$$Parcelable>() {
        public ComplaintData$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ComplaintData$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public ComplaintData$$Parcelable[] newArray(int size) {
            return new ComplaintData$$Parcelable[size];
        }
    };

    public ComplaintData$$Parcelable(ComplaintData complaintData$$1) {
        complaintData$$0 = complaintData$$1;
    }

    /**
     * Reads the identity first. A known identity returns the object already built, and one that is
     * only reserved means the object refers back to itself during construction, so reading stops
     * with an exception.
     */
    public static ComplaintData read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return identityMap$$0.get(identity$$0);
        }
        // The key is reserved and then filled with the new object before any field is read.
        int key$$0 = identityMap$$0.reserve();
        ComplaintData complaintData$$2 = new ComplaintData();
        identityMap$$0.put(key$$0, complaintData$$2);
        // The boolean travels as an int: 1 is true and any other value is false, matching the 1 or
        // 0 that write emits.
        complaintData$$2.isComplaint = parcel$$1.readInt() == 1;
        // The strings must be read in exactly the order write emits them. Swapping two lines would
        // quietly put each value into the wrong field, because nothing in the parcel names them.
        complaintData$$2.complaintId = parcel$$1.readString();
        complaintData$$2.status = parcel$$1.readString();
        complaintData$$2.date = parcel$$1.readString();
        complaintData$$2.billerLogo = parcel$$1.readString();
        complaintData$$2.billerName = parcel$$1.readString();
        complaintData$$2.amount = parcel$$1.readString();
        complaintData$$2.orderId = parcel$$1.readString();
        complaintData$$2.accountId = parcel$$1.readString();
        complaintData$$2.subCategoryName = parcel$$1.readString();
        // Registers the object under the identity read from the parcel, so a later repeat of that
        // identity returns this same instance.
        identityMap$$0.put(identity$$0, complaintData$$2);
        return complaintData$$2;
    }

    /**
     * An object already written in this parcel goes out as its identity alone, and read then
     * returns the instance it built for that identity.
     */
    public static void write(ComplaintData complaintData$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(complaintData$$3);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            // put assigns the new identity, which must precede the fields because read takes it
            // first.
            parcel$$2.writeInt(identityMap$$1.put(complaintData$$3));
            parcel$$2.writeInt(complaintData$$3.isComplaint ? 1 : 0);
            parcel$$2.writeString(complaintData$$3.complaintId);
            parcel$$2.writeString(complaintData$$3.status);
            parcel$$2.writeString(complaintData$$3.date);
            parcel$$2.writeString(complaintData$$3.billerLogo);
            parcel$$2.writeString(complaintData$$3.billerName);
            parcel$$2.writeString(complaintData$$3.amount);
            parcel$$2.writeString(complaintData$$3.orderId);
            parcel$$2.writeString(complaintData$$3.accountId);
            parcel$$2.writeString(complaintData$$3.subCategoryName);
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // Each top-level write starts an empty identity collection, mirroring the empty one that
        // CREATOR passes to read.
        write(complaintData$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public ComplaintData getParcel() {
        return complaintData$$0;
    }
}
