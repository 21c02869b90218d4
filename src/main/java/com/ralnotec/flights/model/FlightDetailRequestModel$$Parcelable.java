/*
 * Wraps a FlightDetailRequestModel for Android parceling. The written form is an identity int
 * followed by onwardSegmentId, returnSegmentId and partnerId as strings, in that order, and read
 * takes them back the same way. The static write and read accept an outside IdentityCollection so
 * the model can be nested inside another parceled object, while writeToParcel and CREATOR start a
 * new collection for a standalone parcel.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlightDetailRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<FlightDetailRequestModel>
{
    private FlightDetailRequestModel flightDetailRequestModel$$0;

    public static final Creator<FlightDetailRequestModel$$Parcelable> CREATOR = new Creator<FlightDetailRequestModel$$Parcelable>() {


        public FlightDetailRequestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightDetailRequestModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FlightDetailRequestModel$$Parcelable[] newArray(int size) {
            return new FlightDetailRequestModel$$Parcelable[size] ;

        }

    }
    ;

    public FlightDetailRequestModel$$Parcelable(FlightDetailRequestModel flightDetailRequestModel) {
        // The wrapper only holds the reference, and getParcel hands back that same field.
        flightDetailRequestModel$$0 = flightDetailRequestModel;
    }

    public int describeContents() {
        // A value of 0 means the parcel carries no file descriptors.
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(flightDetailRequestModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FlightDetailRequestModel flightDetailRequestModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(flightDetailRequestModel);
        if (identity != -1) {
            // Instance already written; only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(flightDetailRequestModel));
            // The field order here differs from the argument order of setData; only the order
            // shared by this method and read matters for the parcel.
            parcel.writeString(flightDetailRequestModel.onwardSegmentId);
            parcel.writeString(flightDetailRequestModel.returnSegmentId);
            parcel.writeString(flightDetailRequestModel.partnerId);
        }
    }

    public FlightDetailRequestModel getParcel() {
        return flightDetailRequestModel$$0;
    }

    public static FlightDetailRequestModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known id means this request was already built earlier in the same parcel, and an id
        // that is still reserved is treated as a construction loop and throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FlightDetailRequestModel) identityCollection.get(identity );
        } else {
            int mapId = identityCollection.reserve();
            // Built with the no-arg constructor and filled field by field, then stored under the
            // parcel's id at the end.
            FlightDetailRequestModel flightDetailRequestModel = new FlightDetailRequestModel();
            identityCollection.put(mapId, flightDetailRequestModel);
            String onwardSegmentId = parcel.readString();
            flightDetailRequestModel.onwardSegmentId = onwardSegmentId;
            String returnSegmentId = parcel.readString();
            flightDetailRequestModel.returnSegmentId = returnSegmentId;
            String partnerId = parcel.readString();
            flightDetailRequestModel.partnerId = partnerId;
            identityCollection.put(identity, flightDetailRequestModel);
            return flightDetailRequestModel;
        }
    }

}
