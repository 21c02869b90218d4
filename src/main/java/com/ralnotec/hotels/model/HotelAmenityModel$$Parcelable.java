/*
 * Moves a HotelAmenityModel into and out of an Android Parcel as an identity number followed by
 * amenityTitle and imageUrl. write and read must keep those two strings in the same order. The
 * IdentityCollection lets an instance that appears twice in a parcel be written once and read back
 * as the same object. CREATOR and writeToParcel each start their own collection.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelAmenityModel$$Parcelable implements Parcelable, ParcelWrapper<HotelAmenityModel> {

    private HotelAmenityModel hotelAmenityModel$$0;

    public static final Parcelable.Creator<HotelAmenityModel$$Parcelable> CREATOR = new Parcelable.Creator<HotelAmenityModel$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public HotelAmenityModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new HotelAmenityModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public HotelAmenityModel$$Parcelable[] newArray(int size) {
            return new HotelAmenityModel$$Parcelable[size];
        }
    };

    public HotelAmenityModel$$Parcelable(HotelAmenityModel hotelAmenityModel$$2) {
        hotelAmenityModel$$0 = hotelAmenityModel$$2;
    }

    public static HotelAmenityModel read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        // An identity already seen returns the earlier instance. One that is still only reserved
        // means an unresolved loop and raises ParcelerRuntimeException.
        int identity$$0 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (HotelAmenityModel) identityMap$$0.get(identity$$0);
        }
        // The instance is stored under a reserved key before its strings are read, then under its
        // real identity once complete.
        int key$$0 = identityMap$$0.reserve();
        HotelAmenityModel hotelAmenityModel$$1 = new HotelAmenityModel();
        identityMap$$0.put(key$$0, hotelAmenityModel$$1);
        hotelAmenityModel$$1.amenityTitle = parcel$$1.readString();
        hotelAmenityModel$$1.imageUrl = parcel$$1.readString();
        identityMap$$0.put(identity$$0, hotelAmenityModel$$1);
        return hotelAmenityModel$$1;
    }

    public static void write(HotelAmenityModel hotelAmenityModel$$3, Parcel parcel$$2, int flags$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = identityMap$$2.getKey(hotelAmenityModel$$3);
        // getKey gives -1 for an instance not yet written. Otherwise only its identity is written.
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            parcel$$2.writeInt(identityMap$$2.put(hotelAmenityModel$$3));
            parcel$$2.writeString(hotelAmenityModel$$3.amenityTitle);
            parcel$$2.writeString(hotelAmenityModel$$3.imageUrl);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        write(hotelAmenityModel$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public HotelAmenityModel getParcel() {
        return hotelAmenityModel$$0;
    }
}
