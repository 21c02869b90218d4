/*
 * Moves an AdultModel into and out of an Android Parcel using Parceler's identity scheme. The
 * static write emits an identity number and then the fields, and read consumes them in exactly the
 * same order, so the two must change together. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so identity numbers only mean something within one parcel. getParcel hands
 * back the wrapped model after a round trip.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdultModel$$Parcelable implements Parcelable, ParcelWrapper<AdultModel> {

    /**
     * The wrapped model: writeToParcel serializes it and getParcel returns it.
     */
    private AdultModel adultModel$$0;

    public static final Parcelable.Creator<AdultModel$$Parcelable> CREATOR = new Parcelable.Creator<AdultModel$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public AdultModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AdultModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public AdultModel$$Parcelable[] newArray(int size) {
            return new AdultModel$$Parcelable[size];
        }
    };

    public AdultModel$$Parcelable(AdultModel adultModel$$2) {
        adultModel$$0 = adultModel$$2;
    }

    public static AdultModel read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        // The first int is the identity. If it was already seen in this parcel, the earlier
        // instance is returned instead of reading the fields again.
        int identity$$0 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            // A key that is reserved but not yet filled means this object is still being read, so
            // a reference back to it cannot be resolved.
            if (identityMap$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (AdultModel) identityMap$$0.get(identity$$0);
        }
        // The new instance is registered under a reserved key before its fields are read, so a
        // nested reference back to it is detected.
        int key$$0 = identityMap$$0.reserve();
        AdultModel adultModel$$1 = new AdultModel();
        identityMap$$0.put(key$$0, adultModel$$1);
        adultModel$$1.ageLimitText = parcel$$1.readString();
        // A negative marker means the field was null. Otherwise one string follows and is wrapped
        // in a new ObservableField.
        adultModel$$1.countStr = ((ObservableField<String>) (parcel$$1.readInt() < 0 ? null : new ObservableField(parcel$$1.readString())));
        adultModel$$1.totalGuest = parcel$$1.readInt();
        adultModel$$1.count = parcel$$1.readInt();
        adultModel$$1.title = parcel$$1.readString();
        // Stores the finished instance under the identity read from the parcel, so later
        // references with that number resolve to it.
        identityMap$$0.put(identity$$0, adultModel$$1);
        return adultModel$$1;
    }

    public static void write(AdultModel adultModel$$3, Parcel parcel$$2, int flags$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = identityMap$$2.getKey(adultModel$$3);
        // getKey returns -1 for an instance not yet written with this map. A known instance is
        // written as its identity number alone.
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            parcel$$2.writeInt(identityMap$$2.put(adultModel$$3));
            parcel$$2.writeString(adultModel$$3.ageLimitText);
            // Writes -1 for a null field, or 1 followed by the current string, matching the marker
            // that read expects.
            if (adultModel$$3.countStr == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeString(adultModel$$3.countStr.get());
            }
            parcel$$2.writeInt(adultModel$$3.totalGuest);
            parcel$$2.writeInt(adultModel$$3.count);
            parcel$$2.writeString(adultModel$$3.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // A new IdentityCollection per call keeps identities local to this one parcel.
        write(adultModel$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public AdultModel getParcel() {
        return adultModel$$0;
    }
}
