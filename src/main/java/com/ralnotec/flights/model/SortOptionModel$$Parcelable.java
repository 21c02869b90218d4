/*
 * Lets a SortOptionModel cross an Android Parcel by writing and reading its four fields in a fixed
 * order. An IdentityCollection tracks the instances of one write or read. An object already
 * written is sent as its integer key alone and is read back as the same instance. write and read
 * must list the fields in the same order and with the same types. createFromParcel starts a fresh
 * collection for each top-level read.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SortOptionModel$$Parcelable
    implements Parcelable, ParcelWrapper<SortOptionModel>
{
    private SortOptionModel sortOptionModel$$0;

    public static final Creator<SortOptionModel$$Parcelable> CREATOR = new Creator<SortOptionModel$$Parcelable>() {


        public SortOptionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SortOptionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SortOptionModel$$Parcelable[] newArray(int size) {
            return new SortOptionModel$$Parcelable[size] ;
        }

    }
    ;

    public SortOptionModel$$Parcelable(SortOptionModel sortOptionModel) {
        sortOptionModel$$0 = sortOptionModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(sortOptionModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SortOptionModel sortOptionModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its key goes
        // out, and read returns the earlier instance for it.
        int identity = identityCollection.getKey(sortOptionModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the object its key, which is written ahead of the fields so that read
            // learns the key first.
            parcel.writeInt(identityCollection.put(sortOptionModel));
            parcel.writeString(sortOptionModel.value);
            parcel.writeString(sortOptionModel.name);
            parcel.writeString(sortOptionModel.iconUrl);
            // The boolean travels as an int, and read treats only 1 as true.
            parcel.writeInt(sortOptionModel.isSelected ? 1 : 0);
        }
    }

    public SortOptionModel getParcel() {
        return sortOptionModel$$0;
    }

    public static SortOptionModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object whose read has begun but not finished, so the
            // data refers back into itself and the read stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SortOptionModel) identityCollection.get(identity );
        } else {
            // The slot is reserved and the still-empty object is registered before any field is
            // read, so references met while reading fields resolve to it.
            int mapId = identityCollection.reserve();
            SortOptionModel sortOptionModel = new SortOptionModel();
            identityCollection.put(mapId, sortOptionModel);
            sortOptionModel.value = parcel.readString();
            sortOptionModel.name = parcel.readString();
            sortOptionModel.iconUrl = parcel.readString();
            sortOptionModel.isSelected = parcel.readInt() == 1;
            // The object is also stored under the key read from the parcel, which later references
            // in the same read carry.
            identityCollection.put(identity, sortOptionModel);
            return sortOptionModel;
        }
    }

}
