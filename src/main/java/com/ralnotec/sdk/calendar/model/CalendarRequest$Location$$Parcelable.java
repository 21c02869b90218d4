/*
 * Converts a CalendarRequest.Location to a Parcel and back. CREATOR rebuilds the wrapper through
 * read, and writeToParcel goes through write, and each starts its own identity table. A Parcel
 * holds no field names, so write and read must handle the same fields in the same order and with
 * the same types.
 */
package com.ralnotec.sdk.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for CalendarRequest.Location, in the form Parceler generates: an identity int,
 * then the fields in a fixed order that read follows.
 */
public class CalendarRequest$Location$$Parcelable implements Parcelable, ParcelWrapper<CalendarRequest.Location> {

    private CalendarRequest.Location location$$0;

    public static final Parcelable.Creator<CalendarRequest$Location$$Parcelable> CREATOR = new Parcelable.Creator<CalendarRequest$Location$$Parcelable>() {
        public CalendarRequest$Location$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CalendarRequest$Location$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public CalendarRequest$Location$$Parcelable[] newArray(int size) {
            return new CalendarRequest$Location$$Parcelable[size];
        }
    };

    public CalendarRequest$Location$$Parcelable(CalendarRequest.Location location$$1) {
        location$$0 = location$$1;
    }

    /**
     * The first int is the location's identity. An identity already in the table returns the
     * instance built for it; otherwise a new Location is filled field by field.
     */
    public static CalendarRequest.Location read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            // A reserved identity marks an instance that is still being built, so meeting it again
            // means a loop, and read stops with an exception.
            if (identityMap$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return identityMap$$0.get(identity$$0);
        }
        // The new instance is stored under a reserved key before its fields are read, and under
        // the parcel's identity afterwards.
        int key$$0 = identityMap$$0.reserve();
        CalendarRequest.Location location$$2 = new CalendarRequest.Location();
        identityMap$$0.put(key$$0, location$$2);
        location$$2.cityName = parcel$$1.readString();
        location$$2.subTitle = parcel$$1.readString();
        location$$2.placeId = parcel$$1.readString();
        location$$2.countryCode = parcel$$1.readString();
        location$$2.lat = parcel$$1.readDouble();
        location$$2.lon = parcel$$1.readDouble();
        location$$2.iconId = parcel$$1.readInt();
        // The boolean travels as an int: write stores 1 or 0, and any value other than 1 reads
        // back as false.
        location$$2.isIconInvisible = parcel$$1.readInt() == 1;
        identityMap$$0.put(identity$$0, location$$2);
        return location$$2;
    }

    public static void write(CalendarRequest.Location location$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance this table has not seen; a known instance is written as
        // its identity alone.
        int identity$$1 = identityMap$$1.getKey(location$$3);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            // The identity that put assigns is written before the fields. Then come four strings,
            // two doubles and two ints, in the order read expects.
            parcel$$2.writeInt(identityMap$$1.put(location$$3));
            parcel$$2.writeString(location$$3.cityName);
            parcel$$2.writeString(location$$3.subTitle);
            parcel$$2.writeString(location$$3.placeId);
            parcel$$2.writeString(location$$3.countryCode);
            parcel$$2.writeDouble(location$$3.lat);
            parcel$$2.writeDouble(location$$3.lon);
            parcel$$2.writeInt(location$$3.iconId);
            parcel$$2.writeInt(location$$3.isIconInvisible ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // A new table on each call means identities are shared only within this single write.
        write(location$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public CalendarRequest.Location getParcel() {
        return location$$0;
    }
}
