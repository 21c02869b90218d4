/*
 * Writes a FilterItemModel and its list of FilterItemDataModel entries into a Parcel and reads
 * them back. One IdentityCollection is passed down to each element, so an instance already written
 * in the pass is stored again as only its key. Read mirrors write step for step, so the two must
 * change together.
 */
package com.ralnotec.sdk.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterItemModel>
{
    private FilterItemModel filterItemModel$$0;

    public static final Creator<FilterItemModel$$Parcelable> CREATOR = new Creator<FilterItemModel$$Parcelable>() {


        public FilterItemModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterItemModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FilterItemModel$$Parcelable[] newArray(int size) {
            return new FilterItemModel$$Parcelable[size] ;
        }

    }
    ;

    public FilterItemModel$$Parcelable(FilterItemModel filterItemModel) {
        filterItemModel$$0 = filterItemModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(filterItemModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterItemModel filterItemModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 marks an instance not yet written in this pass; a repeat writes its key alone.
        int identity = identityCollection.getKey(filterItemModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(filterItemModel));
            // A null list is written as size -1 and an empty one as 0, so read can tell them
            // apart.
            if (filterItemModel.filterItemData == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filterItemModel.filterItemData.size());
                // Elements share this pass's collection: for a list [a, b, a] holding one instance
                // twice, a and b go out in full and the third entry as a's key only, and read
                // returns the same object at both positions.
                for (FilterItemDataModel element: filterItemModel.filterItemData) {
                    FilterItemDataModel$$Parcelable.write(element, parcel, flags, identityCollection);
                }
            }
        }
    }

    public FilterItemModel getParcel() {
        return filterItemModel$$0;
    }

    public static FilterItemModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key seen earlier returns that object; a key that is only reserved stops reading with
        // ParcelerRuntimeException.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterItemModel) identityCollection.get(identity );
        } else {
            int mapId = identityCollection.reserve();
            FilterItemModel filterItemModel = new FilterItemModel();
            identityCollection.put(mapId, filterItemModel);
            int filterItemDataSize = parcel.readInt();
            java.util.ArrayList<FilterItemDataModel> filterItemDataList;
            if (filterItemDataSize < 0) {
                filterItemDataList = null;
            } else {
                // The list comes back as an ArrayList sized to the count read, whatever list type
                // was written.
                filterItemDataList = new java.util.ArrayList<>(filterItemDataSize);
                for (int index = 0; index < filterItemDataSize; index++) {
                    filterItemDataList.add(FilterItemDataModel$$Parcelable.read(parcel, identityCollection));
                }
            }
            filterItemModel.filterItemData = filterItemDataList;
            // The object is registered under the key read from the parcel only after its list is
            // complete.
            identityCollection.put(identity, filterItemModel);
            return filterItemModel;
        }
    }

}
