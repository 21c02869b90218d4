/*
 * Carries a RoomGuestModel through an Android Parcel using Parceler's identity tracking.
 * writeToParcel and the CREATOR each start a new IdentityCollection, and write and read pass it on
 * to the AdultModel and ChildrenModel wrappers. An object met twice is therefore written once and
 * afterwards referenced by its integer identity. read must consume the fields in the exact order
 * write produces them: identity, roomCount, adult model, pos flag and value, children model,
 * applyDelete.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoomGuestModel$$Parcelable
    implements Parcelable, ParcelWrapper<RoomGuestModel>
{

    private RoomGuestModel roomGuestModel;
    public final static Parcelable.Creator<RoomGuestModel$$Parcelable> CREATOR = new Creator<RoomGuestModel$$Parcelable>() {


        public RoomGuestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RoomGuestModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RoomGuestModel$$Parcelable[] newArray(int size) {
            return new RoomGuestModel$$Parcelable[size] ;
        }

    }
    ;

    public RoomGuestModel$$Parcelable(RoomGuestModel model) {
        roomGuestModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(roomGuestModel, parcel, flags, new IdentityCollection());
    }

    public static void write(RoomGuestModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written. Otherwise only its identity is sent, and
        // the reader returns the instance it already built.
        int identity = identityMap .getKey(model);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(model));
            parcel .writeString(model.roomCount);
            AdultModel$$Parcelable.write(model.adultModel, parcel, flags, identityMap);
            // The nullable Integer goes out as a marker: -1 for null, otherwise 1 followed by the
            // value, so a set pos takes two ints.
            if (model.pos == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(model .pos);
            }
            ChildrenModel$$Parcelable.write(model.childrenModel, parcel, flags, identityMap);
            parcel .writeInt(model .applyDelete ? 1 : 0);
        }
    }

    public int describeContents() {
        return  0;
    }

    public RoomGuestModel getParcel() {
        return roomGuestModel;
    }

    public static RoomGuestModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity belongs to an object still being read, so meeting it again means
            // a cycle that cannot be resolved.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using " +"@ParcelConstructor or @ParcelFactory.");
            }
            return ((RoomGuestModel) identityMap .get(identity));
        } else {
            int key = identityMap .reserve();
            RoomGuestModel model = new RoomGuestModel();
            // The new model is registered before the nested models are read, so those nested reads
            // can find it by key instead of building it again.
            identityMap .put(key, model);
            model.roomCount = parcel .readString();
            model.adultModel = AdultModel$$Parcelable.read(parcel, identityMap);
            model.pos = ((parcel .readInt() < 0) ? null : parcel .readInt());
            model.childrenModel = ChildrenModel$$Parcelable.read(parcel, identityMap);
            model.applyDelete = (parcel .readInt() == 1);
            identityMap .put(identity, model);
            return model;
        }
    }

}
