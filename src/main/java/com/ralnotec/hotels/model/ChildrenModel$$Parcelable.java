/*
 * Moves a ChildrenModel, including its list of ChildrenAge entries, into and out of an Android
 * Parcel. read and write handle the fields in the same order: ageLimit, the nullable
 * childCountStr, the age list, then title. Each list entry is passed to
 * ChildrenModel$ChildrenAge$$Parcelable with the same IdentityCollection, so an entry object that
 * appears twice is written once and read back as one shared instance. A fresh collection per
 * writeToParcel or createFromParcel keeps identities local to one parcel.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChildrenModel$$Parcelable implements Parcelable, ParcelWrapper<ChildrenModel> {

    private ChildrenModel childrenModel$$0;

    public static final Parcelable.Creator<ChildrenModel$$Parcelable> CREATOR = new Parcelable.Creator<ChildrenModel$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public ChildrenModel$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new ChildrenModel$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public ChildrenModel$$Parcelable[] newArray(int size) {
            return new ChildrenModel$$Parcelable[size];
        }
    };

    public ChildrenModel$$Parcelable(ChildrenModel childrenModel$$2) {
        childrenModel$$0 = childrenModel$$2;
    }

    public static ChildrenModel read(Parcel parcel$$5, IdentityCollection identityMap$$4) {
        // A repeated identity returns the instance built earlier. A reserved one that is still
        // being filled signals a loop and aborts.
        int identity$$4 = parcel$$5.readInt();
        if (identityMap$$4.containsKey(identity$$4)) {
            if (identityMap$$4.isReserved(identity$$4))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ChildrenModel) identityMap$$4.get(identity$$4);
        }
        // Registering under a reserved key before the fields are read lets the nested age reads
        // detect a reference back to this object.
        int key$$4 = identityMap$$4.reserve();
        ChildrenModel childrenModel$$4 = new ChildrenModel();
        identityMap$$4.put(key$$4, childrenModel$$4);
        childrenModel$$4.ageLimit = parcel$$5.readString();
        // A negative marker gives a null field. Otherwise the following string is wrapped in a new
        // ObservableField.
        childrenModel$$4.childCountStr = ((ObservableField<String>) (parcel$$5.readInt() < 0 ? null : new ObservableField(parcel$$5.readString())));
        // A size of -1 encodes a null list, and 0 gives an empty list. For a size of 2, two
        // ChildrenAge records follow in order.
        int size$$0 = parcel$$5.readInt();
        ArrayList<ChildrenModel.ChildrenAge> list$$0 = size$$0 < 0 ? null : new ArrayList<ChildrenModel.ChildrenAge>(size$$0);
        if (list$$0 != null)
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++)
                list$$0.add(ChildrenModel$ChildrenAge$$Parcelable.read(parcel$$5, identityMap$$4));
        childrenModel$$4.childAgeList = ((List<ChildrenModel.ChildrenAge>) (list$$0));
        childrenModel$$4.title = parcel$$5.readString();
        // Maps the parcel identity to the finished object for later references.
        identityMap$$4.put(identity$$4, childrenModel$$4);
        return childrenModel$$4;
    }

    public static void write(ChildrenModel childrenModel$$5, Parcel parcel$$6, int flags$$8, IdentityCollection identityMap$$6) {
        // An unknown instance gets a new identity from put and has all its fields written. A known
        // one is written as its identity alone.
        int identity$$6 = identityMap$$6.getKey(childrenModel$$5);
        if (identity$$6 != -1) {
            parcel$$6.writeInt(identity$$6);
        } else {
            parcel$$6.writeInt(identityMap$$6.put(childrenModel$$5));
            parcel$$6.writeString(childrenModel$$5.ageLimit);
            // Writes -1 for a null field, or 1 followed by its string.
            if (childrenModel$$5.childCountStr == null) {
                parcel$$6.writeInt(-1);
            } else {
                parcel$$6.writeInt(1);
                parcel$$6.writeString(childrenModel$$5.childCountStr.get());
            }
            // Writes -1 for a null list, otherwise the size followed by each entry; read relies on
            // the size to know how many entries to consume.
            if (childrenModel$$5.childAgeList == null)
                parcel$$6.writeInt(-1);
            else {
                parcel$$6.writeInt(childrenModel$$5.childAgeList.size());
                for (ChildrenModel.ChildrenAge childrenAge$$1 : childrenModel$$5.childAgeList) {
                    ChildrenModel$ChildrenAge$$Parcelable.write(childrenAge$$1, parcel$$6, flags$$8, identityMap$$6);
                }
            }
            parcel$$6.writeString(childrenModel$$5.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        write(childrenModel$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public ChildrenModel getParcel() {
        return childrenModel$$0;
    }
}
