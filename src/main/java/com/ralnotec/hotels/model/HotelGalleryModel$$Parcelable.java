/*
 * Carries a HotelGalleryModel through an Android Parcel: writeToParcel goes through write, and
 * CREATOR goes through read. Both share one IdentityCollection per top-level pass, so an instance
 * seen twice in a pass is sent once and rebuilt as a single object.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for HotelGalleryModel. Fields go out as identity, url, caption, and
 * read must follow that order.
 */
public class HotelGalleryModel$$Parcelable implements Parcelable, ParcelWrapper<HotelGalleryModel> {

    /**
     * The wrapped model, which getParcel returns as this same reference.
     */
    private HotelGalleryModel hotelGalleryModel$$0;

    /**
     * Android rebuilds the wrapper through this static CREATOR, and each createFromParcel starts
     * from an empty map, just as writeToParcel does.
     */
    public static final Parcelable.Creator<HotelGalleryModel$$Parcelable> CREATOR = new Parcelable.Creator<HotelGalleryModel$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public HotelGalleryModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new HotelGalleryModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        // Used for Parcel array reads, and its slots start null.
        public HotelGalleryModel$$Parcelable[] newArray(int size) {
            return new HotelGalleryModel$$Parcelable[size];
        }
    };

    public HotelGalleryModel$$Parcelable(HotelGalleryModel hotelGalleryModel$$2) {
        hotelGalleryModel$$0 = hotelGalleryModel$$2;
    }

    /**
     * The first int is the instance identity. A repeated identity returns the object already
     * built, without reading the strings again.
     */
    public static HotelGalleryModel read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            // Deserialization stops here with an instance-loop error.
            if (identityMap$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (HotelGalleryModel) identityMap$$0.get(identity$$0);
        }
        // The new instance goes into the map under a reserved key before its strings are read. It
        // goes in again under the parcel's identity once they are read, and that entry is what the
        // containsKey check finds for a later repeat.
        int key$$0 = identityMap$$0.reserve();
        HotelGalleryModel hotelGalleryModel$$1 = new HotelGalleryModel();
        identityMap$$0.put(key$$0, hotelGalleryModel$$1);
        // Parcel.readString gives back null where write wrote a null url or caption, so null
        // fields survive the round trip.
        hotelGalleryModel$$1.url = parcel$$1.readString();
        hotelGalleryModel$$1.caption = parcel$$1.readString();
        identityMap$$0.put(identity$$0, hotelGalleryModel$$1);
        return hotelGalleryModel$$1;
    }

    public static void write(HotelGalleryModel hotelGalleryModel$$3, Parcel parcel$$2, int flags$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = identityMap$$2.getKey(hotelGalleryModel$$3);
        // An instance already written emits only its identity.
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            // put assigns this first sighting its identity and returns it, and writing that number
            // first gives read its key.
            parcel$$2.writeInt(identityMap$$2.put(hotelGalleryModel$$3));
            parcel$$2.writeString(hotelGalleryModel$$3.url);
            parcel$$2.writeString(hotelGalleryModel$$3.caption);
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // Each top-level write starts with a new IdentityCollection.
        write(hotelGalleryModel$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public HotelGalleryModel getParcel() {
        return hotelGalleryModel$$0;
    }
}
