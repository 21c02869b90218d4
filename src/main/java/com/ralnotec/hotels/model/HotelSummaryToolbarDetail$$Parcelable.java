/*
 * Carries a HotelSummaryToolbarDetail, the toolbar's hotel name and location, through an Android
 * Parcel. writeToParcel goes through write and CREATOR through read. Each pass uses its own
 * IdentityCollection, so an instance repeated within it travels once and comes back as one object.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for HotelSummaryToolbarDetail. Fields go out as identity, hotelName, hotelLocation, and
 * read must follow that order.
 */
public class HotelSummaryToolbarDetail$$Parcelable implements Parcelable, ParcelWrapper<HotelSummaryToolbarDetail> {

    /**
     * The wrapped instance, which getParcel returns as-is.
     */
    private HotelSummaryToolbarDetail hotelSummaryToolbarDetail$$0;

    /**
     * Android finds this static CREATOR to rebuild the wrapper, and createFromParcel reads with an
     * empty map, the same start that writeToParcel's write had.
     */
    public static final Parcelable.Creator<HotelSummaryToolbarDetail$$Parcelable> CREATOR = new Parcelable.Creator<HotelSummaryToolbarDetail$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public HotelSummaryToolbarDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new HotelSummaryToolbarDetail$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        // Used for array reads, and its slots start null.
        public HotelSummaryToolbarDetail$$Parcelable[] newArray(int size) {
            return new HotelSummaryToolbarDetail$$Parcelable[size];
        }
    };

    public HotelSummaryToolbarDetail$$Parcelable(HotelSummaryToolbarDetail hotelSummaryToolbarDetail$$2) {
        hotelSummaryToolbarDetail$$0 = hotelSummaryToolbarDetail$$2;
    }

    /**
     * The first int is the instance identity. A repeated identity returns the object already
     * built, without reading the strings again.
     */
    public static HotelSummaryToolbarDetail read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            // Deserialization stops here with an instance-loop error.
            if (identityMap$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (HotelSummaryToolbarDetail) identityMap$$0.get(identity$$0);
        }
        // The empty instance is stored under a reserved key before reading, then under the
        // parcel's identity after both strings. That way a later repeat of the identity in this
        // pass takes the containsKey branch.
        int key$$0 = identityMap$$0.reserve();
        HotelSummaryToolbarDetail hotelSummaryToolbarDetail$$1 = new HotelSummaryToolbarDetail();
        identityMap$$0.put(key$$0, hotelSummaryToolbarDetail$$1);
        // hotelName comes before hotelLocation, the order write used; if either side is swapped,
        // the two values trade places with no error.
        hotelSummaryToolbarDetail$$1.hotelName = parcel$$1.readString();
        hotelSummaryToolbarDetail$$1.hotelLocation = parcel$$1.readString();
        identityMap$$0.put(identity$$0, hotelSummaryToolbarDetail$$1);
        return hotelSummaryToolbarDetail$$1;
    }

    public static void write(HotelSummaryToolbarDetail hotelSummaryToolbarDetail$$3, Parcel parcel$$2, int flags$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = identityMap$$2.getKey(hotelSummaryToolbarDetail$$3);
        // An instance already written emits only its identity.
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            // put returns the identity given to this first sighting, and writing it before the
            // strings gives read its key.
            parcel$$2.writeInt(identityMap$$2.put(hotelSummaryToolbarDetail$$3));
            parcel$$2.writeString(hotelSummaryToolbarDetail$$3.hotelName);
            parcel$$2.writeString(hotelSummaryToolbarDetail$$3.hotelLocation);
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // Each top-level write starts with a new IdentityCollection.
        write(hotelSummaryToolbarDetail$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public HotelSummaryToolbarDetail getParcel() {
        return hotelSummaryToolbarDetail$$0;
    }
}
