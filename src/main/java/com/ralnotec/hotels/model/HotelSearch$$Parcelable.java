/*
 * Moves a HotelSearch into and out of an Android Parcel, including its room-guest list and its
 * CalendarRequest.Location. write and read walk the fields in the same fixed order: fromDate,
 * roomCount, lng, the room list, adultCount, searchLocation, toDate, location, childCount, lat.
 * Any change to one side must be mirrored on the other. Nested objects go through
 * RoomGuestModel$$Parcelable and CalendarRequest$Location$$Parcelable with the same
 * IdentityCollection, so a nested object referenced twice in one parcel comes back as one
 * instance.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.sdk.calendar.model.CalendarRequest$Location$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSearch$$Parcelable implements Parcelable, ParcelWrapper<HotelSearch> {

    private HotelSearch hotelSearch$$0;

    public static final Parcelable.Creator<HotelSearch$$Parcelable> CREATOR = new Parcelable.Creator<HotelSearch$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public HotelSearch$$Parcelable createFromParcel(Parcel parcel$$14) {
            return new HotelSearch$$Parcelable(read(parcel$$14, new IdentityCollection()));
        }

        public HotelSearch$$Parcelable[] newArray(int size) {
            return new HotelSearch$$Parcelable[size];
        }
    };

    public HotelSearch$$Parcelable(HotelSearch hotelSearch$$2) {
        hotelSearch$$0 = hotelSearch$$2;
    }

    public static HotelSearch read(Parcel parcel$$13, IdentityCollection identityMap$$12) {
        // An identity seen earlier returns the finished object. One that is still reserved means
        // the object refers back to itself mid-read, and reading stops with an exception.
        int identity$$12 = parcel$$13.readInt();
        if (identityMap$$12.containsKey(identity$$12)) {
            if (identityMap$$12.isReserved(identity$$12))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (HotelSearch) identityMap$$12.get(identity$$12);
        }
        // The empty HotelSearch is placed under a reserved key before the nested reads below run.
        int key$$12 = identityMap$$12.reserve();
        HotelSearch hotelSearch$$4 = new HotelSearch();
        identityMap$$12.put(key$$12, hotelSearch$$4);
        // Dates travel as Java-serialized objects through readSerializable and are cast back to
        // Date.
        hotelSearch$$4.fromDate = (Date) parcel$$13.readSerializable();
        hotelSearch$$4.roomCount = parcel$$13.readInt();
        hotelSearch$$4.lng = parcel$$13.readDouble();
        // A size of -1 encodes a null list. Otherwise this many RoomGuestModel records follow, and
        // each of them may itself be a back-reference identity.
        int size$$0 = parcel$$13.readInt();
        ArrayList<RoomGuestModel> list$$0 = size$$0 < 0 ? null : new ArrayList<RoomGuestModel>(size$$0);
        if (list$$0 != null)
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++)
                list$$0.add(RoomGuestModel$$Parcelable.read(parcel$$13, identityMap$$12));
        hotelSearch$$4.roomGuestModelList = ((List<RoomGuestModel>) (list$$0));
        hotelSearch$$4.adultCount = parcel$$13.readInt();
        // The location's own identity number and its field layout are handled by
        // CalendarRequest$Location$$Parcelable, using the shared map.
        hotelSearch$$4.searchLocation = CalendarRequest$Location$$Parcelable.read(parcel$$13, identityMap$$12);
        hotelSearch$$4.toDate = (Date) parcel$$13.readSerializable();
        hotelSearch$$4.location = parcel$$13.readString();
        hotelSearch$$4.childCount = parcel$$13.readInt();
        hotelSearch$$4.lat = parcel$$13.readDouble();
        // Maps the parcel's identity to the completed search for any later reference.
        identityMap$$12.put(identity$$12, hotelSearch$$4);
        return hotelSearch$$4;
    }

    public static void write(HotelSearch hotelSearch$$5, Parcel parcel$$14, int flags$$16, IdentityCollection identityMap$$14) {
        int identity$$14 = identityMap$$14.getKey(hotelSearch$$5);
        // -1 from getKey means this search has not yet been written into this parcel.
        if (identity$$14 != -1) {
            parcel$$14.writeInt(identity$$14);
        } else {
            parcel$$14.writeInt(identityMap$$14.put(hotelSearch$$5));
            parcel$$14.writeSerializable(hotelSearch$$5.fromDate);
            parcel$$14.writeInt(hotelSearch$$5.roomCount);
            parcel$$14.writeDouble(hotelSearch$$5.lng);
            // The list's size, or -1 for null, comes before the entries so that read knows how
            // many to consume.
            if (hotelSearch$$5.roomGuestModelList == null)
                parcel$$14.writeInt(-1);
            else {
                parcel$$14.writeInt(hotelSearch$$5.roomGuestModelList.size());
                for (RoomGuestModel roomGuestModel$$1 : hotelSearch$$5.roomGuestModelList) {
                    RoomGuestModel$$Parcelable.write(roomGuestModel$$1, parcel$$14, flags$$16, identityMap$$14);
                }
            }
            parcel$$14.writeInt(hotelSearch$$5.adultCount);
            CalendarRequest$Location$$Parcelable.write(hotelSearch$$5.searchLocation, parcel$$14, flags$$16, identityMap$$14);
            parcel$$14.writeSerializable(hotelSearch$$5.toDate);
            parcel$$14.writeString(hotelSearch$$5.location);
            parcel$$14.writeInt(hotelSearch$$5.childCount);
            parcel$$14.writeDouble(hotelSearch$$5.lat);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // Each top-level write starts a new IdentityCollection, so identity numbers do not carry
        // across parcels.
        write(hotelSearch$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public HotelSearch getParcel() {
        return hotelSearch$$0;
    }
}
