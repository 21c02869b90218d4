/*
 * Wraps an AirportModel so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to keep track of instances. writeToParcel and the static write emit an
 * identity int, then the four strings code, city, countryCode and name. CREATOR and the static
 * read consume them in that same order to rebuild the object. Other wrappers can call the static
 * write and read to embed an airport in their own parcel while sharing one identity collection.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AirportModel$$Parcelable
    implements Parcelable, ParcelWrapper<AirportModel>
{
    private AirportModel airportModel$$0;

    public static final Creator<AirportModel$$Parcelable> CREATOR = new Creator<AirportModel$$Parcelable>() {


        public AirportModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AirportModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AirportModel$$Parcelable[] newArray(int size) {
            return new AirportModel$$Parcelable[size] ;

        }

    }
    ;

    public AirportModel$$Parcelable(AirportModel airportModel) {
        airportModel$$0 = airportModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(airportModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AirportModel airportModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey yields -1 when this instance has not yet been written with this collection.
        int identity = identityCollection.getKey(airportModel);
        if (identity != -1) {
            // Instance already written; only its identity is stored
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new id, which read later uses as the key
            // for matching repeat references.
            parcel.writeInt(identityCollection.put(airportModel));
            // The order of these strings is the parcel layout, so read must take them in exactly
            // this order or values land in the wrong fields.
            parcel.writeString(airportModel.code);
            parcel.writeString(airportModel.city);
            parcel.writeString(airportModel.countryCode);
            parcel.writeString(airportModel.name);
        }
    }

    public AirportModel getParcel() {
        return airportModel$$0;
    }

    public static AirportModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AirportModel) identityCollection.get(identity );
        } else {
            // The new instance goes into a reserved slot before its fields are read, and the put
            // at the end files it under the id taken from the parcel.
            int mapId = identityCollection.reserve();
            AirportModel airportModel = new AirportModel();
            identityCollection.put(mapId, airportModel);
            String code = parcel.readString();
            airportModel.code = code;
            String city = parcel.readString();
            airportModel.city = city;
            String countryCode = parcel.readString();
            airportModel.countryCode = countryCode;
            String name = parcel.readString();
            airportModel.name = name;
            identityCollection.put(identity, airportModel);
            return airportModel;
        }
    }

}
