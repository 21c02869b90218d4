/*
 * Writes and reads a ChildrenModel.ChildrenAge as an identity number followed by its title and
 * age. The ChildrenModel parcel code calls it directly for each list entry and shares that
 * caller's IdentityCollection. It can also wrap a single entry through CREATOR and writeToParcel.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChildrenModel$ChildrenAge$$Parcelable implements Parcelable, ParcelWrapper<ChildrenModel.ChildrenAge> {

    private ChildrenModel.ChildrenAge childrenAge$$0;

    public static final Parcelable.Creator<ChildrenModel$ChildrenAge$$Parcelable> CREATOR = new Parcelable.Creator<ChildrenModel$ChildrenAge$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public ChildrenModel$ChildrenAge$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ChildrenModel$ChildrenAge$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public ChildrenModel$ChildrenAge$$Parcelable[] newArray(int size) {
            return new ChildrenModel$ChildrenAge$$Parcelable[size];
        }
    };

    public ChildrenModel$ChildrenAge$$Parcelable(ChildrenModel.ChildrenAge childrenAge$$2) {
        childrenAge$$0 = childrenAge$$2;
    }

    public static ChildrenModel.ChildrenAge read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        // If the identity is already in the map, the earlier instance is reused, so two list slots
        // that point to one object stay one object after reading.
        int identity$$2 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            // A reserved but unfilled identity means the object is referenced while still under
            // construction, which cannot be resolved.
            if (identityMap$$2.isReserved(identity$$2))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ChildrenModel.ChildrenAge) identityMap$$2.get(identity$$2);
        }
        // Reserving the key first marks the instance as under construction until its real identity
        // is stored below.
        int key$$2 = identityMap$$2.reserve();
        ChildrenModel.ChildrenAge childrenAge$$1 = new ChildrenModel.ChildrenAge();
        identityMap$$2.put(key$$2, childrenAge$$1);
        // Field order must match write: title, then age.
        childrenAge$$1.title = parcel$$3.readString();
        childrenAge$$1.age = parcel$$3.readInt();
        identityMap$$2.put(identity$$2, childrenAge$$1);
        return childrenAge$$1;
    }

    public static void write(ChildrenModel.ChildrenAge childrenAge$$3, Parcel parcel$$4, int flags$$6, IdentityCollection identityMap$$4) {
        int identity$$4 = identityMap$$4.getKey(childrenAge$$3);
        // -1 means this entry has not yet been written with this map. Otherwise only its identity
        // number goes into the parcel.
        if (identity$$4 != -1) {
            parcel$$4.writeInt(identity$$4);
        } else {
            parcel$$4.writeInt(identityMap$$4.put(childrenAge$$3));
            parcel$$4.writeString(childrenAge$$3.title);
            parcel$$4.writeInt(childrenAge$$3.age);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // A new IdentityCollection here means identities restart for each top-level write.
        write(childrenAge$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public ChildrenModel.ChildrenAge getParcel() {
        return childrenAge$$0;
    }
}
