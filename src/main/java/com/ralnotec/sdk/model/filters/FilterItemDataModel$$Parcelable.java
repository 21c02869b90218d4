/*
 * Writes a FilterItemDataModel into a Parcel and reads it back, using an IdentityCollection that
 * records each instance once per pass, so an object met again is stored as just its key and
 * restored as the same object. The static write and read are shared with parcels of containing
 * models, and the wrapper's CREATOR and writeToParcel start each pass with an empty collection.
 */
package com.ralnotec.sdk.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.flight.v1.FilterState;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterItemDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterItemDataModel>
{
    private FilterItemDataModel filterItemDataModel$$0;

    public static final Creator<FilterItemDataModel$$Parcelable> CREATOR = new Creator<FilterItemDataModel$$Parcelable>() {


        public FilterItemDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterItemDataModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FilterItemDataModel$$Parcelable[] newArray(int size) {
            return new FilterItemDataModel$$Parcelable[size] ;
        }

    }
    ;

    public FilterItemDataModel$$Parcelable(FilterItemDataModel filterItemDataModel) {
        filterItemDataModel$$0 = filterItemDataModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(filterItemDataModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterItemDataModel filterItemDataModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this pass; otherwise only its key
        // goes out.
        int identity = identityCollection.getKey(filterItemDataModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(filterItemDataModel));
            // The order of fields here must match read below exactly; swapping two writes makes
            // read put each string into the other field.
            parcel.writeString(filterItemDataModel.filterValue);
            parcel.writeString(filterItemDataModel.title);
            parcel.writeString(filterItemDataModel.subTitle);
            parcel.writeString(filterItemDataModel.iconUrl);
            // The state goes out as its enum name, or null for no state, and selected goes out as
            // 1 or 0.
            parcel.writeString(filterItemDataModel.filterState == null ? null : filterItemDataModel.filterState.name());
            parcel.writeInt(filterItemDataModel.selected ? 1 : 0);
        }
    }

    public FilterItemDataModel getParcel() {
        return filterItemDataModel$$0;
    }

    public static FilterItemDataModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means the object was already read in this pass; a key that is only reserved
        // makes reading stop with ParcelerRuntimeException.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterItemDataModel) identityCollection.get(identity );
        } else {
            int mapId = identityCollection.reserve();
            FilterItemDataModel filterItemDataModel = new FilterItemDataModel();
            identityCollection.put(mapId, filterItemDataModel);
            filterItemDataModel.filterValue = parcel.readString();
            filterItemDataModel.title = parcel.readString();
            filterItemDataModel.subTitle = parcel.readString();
            filterItemDataModel.iconUrl = parcel.readString();
            String filterStateName = parcel.readString();
            // valueOf throws IllegalArgumentException for a name not in FilterState, e.g. a
            // constant renamed between write and read; a null name leaves the state null,
            // overriding the field's STATE_IN_ACTIVE default.
            filterItemDataModel.filterState = filterStateName == null ? null : FilterState.valueOf(filterStateName);
            filterItemDataModel.selected = parcel.readInt() == 1;
            identityCollection.put(identity, filterItemDataModel);
            return filterItemDataModel;
        }
    }

}
