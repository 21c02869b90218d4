/*
 * Writes a FilterOptionModel to an Android Parcel and reads it back with Parceler's
 * IdentityCollection, so an instance met twice in one pass is stored once and comes back as the
 * same object. The creator starts each read with a fresh collection, and writeToParcel starts each
 * write with one. The static write and read are also called by other wrappers with their own
 * collection, so shared objects across a larger graph keep their identity. Fields go in one fixed
 * order, and read must consume them in exactly the order write produces them.
 */
package com.ralnotec.sdk.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.flight.v1.AppliedFilterOnListType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterOptionModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterOptionModel>
{
    /**
     * The wrapped model, as given to the constructor or produced by the creator's read.
     */
    private FilterOptionModel filterOptionModel$$0;

    public static final Creator<FilterOptionModel$$Parcelable> CREATOR = new Creator<FilterOptionModel$$Parcelable>() {


        public FilterOptionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterOptionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FilterOptionModel$$Parcelable[] newArray(int size) {
            return new FilterOptionModel$$Parcelable[size] ;
        }

    }
    ;

    public FilterOptionModel$$Parcelable(FilterOptionModel filterOptionModel) {
        filterOptionModel$$0 = filterOptionModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(filterOptionModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterOptionModel filterOptionModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this instance was already written in this pass. Only its key
        // is written, so the reader resolves it to the object it has already built.
        int identity = identityCollection.getKey(filterOptionModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // First sighting: the key assigned by put is written ahead of the fields. For example,
            // if the same option is written twice in one pass, the second time produces a single
            // int.
            parcel.writeInt(identityCollection.put(filterOptionModel));
            parcel.writeString(filterOptionModel.filterType);
            parcel.writeString(filterOptionModel.title);
            // The enum travels as its constant name, and null travels as a null string.
            parcel.writeString(filterOptionModel.appliedFilterOnListType == null ? null : filterOptionModel.appliedFilterOnListType.name());
            // The values are written through their own wrapper with the same collection, so
            // identity tracking spans the whole graph.
            FilterItemModel$$Parcelable.write(filterOptionModel.filterItem, parcel, flags, identityCollection);
        }
    }

    public FilterOptionModel getParcel() {
        return filterOptionModel$$0;
    }

    public static FilterOptionModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means the object is still being built
            // further up this read. Returning it would hand back an unfinished object, so the read
            // fails instead.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterOptionModel) identityCollection.get(identity );
        } else {
            // The slot is reserved and the empty model stored before any fields are read, so a
            // nested reference back to this object resolves to it.
            int mapId = identityCollection.reserve();
            FilterOptionModel filterOptionModel = new FilterOptionModel();
            identityCollection.put(mapId, filterOptionModel);
            filterOptionModel.filterType = parcel.readString();
            filterOptionModel.title = parcel.readString();
            String appliedFilterOnListTypeName = parcel.readString();
            // valueOf throws IllegalArgumentException for a name that is not a constant of the
            // enum.
            filterOptionModel.appliedFilterOnListType = appliedFilterOnListTypeName == null ? null : AppliedFilterOnListType.valueOf(appliedFilterOnListTypeName);
            filterOptionModel.filterItem = FilterItemModel$$Parcelable.read(parcel, identityCollection);
            // The model is also registered under the key read from the parcel, which later
            // back-references in the stream use.
            identityCollection.put(identity, filterOptionModel);
            return filterOptionModel;
        }
    }

}
