/*
 * Parcels a FilterOptionParamModel by writing its identity int, then its nested FilterDetailModel
 * through that model's own static write, then the filterType string. Read mirrors this order and
 * calls FilterDetailModel$$Parcelable.read in the middle. The same IdentityCollection is passed to
 * the nested calls, so a FilterDetailModel shared by several objects in one parcel is written once
 * and then referenced by its id.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterOptionParamModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterOptionParamModel>
{
    private FilterOptionParamModel filterOptionParamModel$$0;

    public static final Creator<FilterOptionParamModel$$Parcelable> CREATOR = new Creator<FilterOptionParamModel$$Parcelable>() {


        public FilterOptionParamModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterOptionParamModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FilterOptionParamModel$$Parcelable[] newArray(int size) {
            return new FilterOptionParamModel$$Parcelable[size] ;

        }

    }
    ;

    public FilterOptionParamModel$$Parcelable(FilterOptionParamModel filterOptionParamModel) {
        filterOptionParamModel$$0 = filterOptionParamModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity collection, so ids are not shared across
        // separate parcels.
        write(filterOptionParamModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterOptionParamModel filterOptionParamModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(filterOptionParamModel);
        if (identity != -1) {
            // Instance already written; only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(filterOptionParamModel));
            // Passing the shared collection and flags along keeps ids consistent across the outer
            // and nested objects in this parcel.
            FilterDetailModel$$Parcelable.write(filterOptionParamModel.filterDetailModel, parcel, flags, identityCollection);
            parcel.writeString(filterOptionParamModel.filterType);
        }
    }

    public FilterOptionParamModel getParcel() {
        return filterOptionParamModel$$0;
    }

    public static FilterOptionParamModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // If the id was seen earlier in this parcel, the object already built is returned and no
        // fields follow for it.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterOptionParamModel) identityCollection.get(identity );
        } else {
            int mapId = identityCollection.reserve();
            FilterOptionParamModel filterOptionParamModel = new FilterOptionParamModel();
            // The new object is placed in the collection before the nested model is read, so the
            // collection holds it during the nested read.
            identityCollection.put(mapId, filterOptionParamModel);
            FilterDetailModel filterDetailModel = FilterDetailModel$$Parcelable.read(parcel, identityCollection);
            filterOptionParamModel.filterDetailModel = filterDetailModel;
            String filterType = parcel.readString();
            filterOptionParamModel.filterType = filterType;
            // Storing it under the parcel's id makes a later occurrence of that id return this
            // same instance instead of a copy.
            identityCollection.put(identity, filterOptionParamModel);
            return filterOptionParamModel;
        }
    }

}
