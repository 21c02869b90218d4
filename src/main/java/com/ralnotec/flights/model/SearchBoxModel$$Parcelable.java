/*
 * Carries a SearchBoxModel through an Android Parcel field by field. Nested airports and filter
 * parameters go through their own Parcelable helpers, which get the same IdentityCollection. write
 * and read walk the fields in one fixed order. A field added to SearchBoxModel must therefore take
 * the same position in both methods, or every later value lands in the wrong field. An object
 * already seen in the same Parcel is written as just its key and read back as the earlier
 * instance.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchBoxModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchBoxModel>
{
    private SearchBoxModel searchBoxModel$$0;

    public static final Creator<SearchBoxModel$$Parcelable> CREATOR = new Creator<SearchBoxModel$$Parcelable>() {


        public SearchBoxModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity collection for each unpack keeps keys local to one Parcel.
            return new SearchBoxModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SearchBoxModel$$Parcelable[] newArray(int size) {
            return new SearchBoxModel$$Parcelable[size] ;
        }

    }
    ;

    public SearchBoxModel$$Parcelable(SearchBoxModel searchBoxModel) {
        searchBoxModel$$0 = searchBoxModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(searchBoxModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchBoxModel searchBoxModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Returns -1 for a model not yet written, which leads to the full field write below.
        int identity = identityCollection.getKey(searchBoxModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(searchBoxModel));
            // Source comes first, then destination; read restores them in this order, so swapping
            // either side here would swap the airports.
            AirportModel$$Parcelable.write(searchBoxModel.src, parcel, flags, identityCollection);
            AirportModel$$Parcelable.write(searchBoxModel.des, parcel, flags, identityCollection);
            parcel.writeInt(searchBoxModel.adultCount);
            parcel.writeInt(searchBoxModel.childCount);
            parcel.writeInt(searchBoxModel.infantCount);
            // Booleans travel as ints: true is written as 1 and false as 0, and read treats any
            // value other than 1 as false.
            parcel.writeInt(searchBoxModel.isRoundTrip ? 1 : 0);
            // Dates stay epoch milliseconds as longs, so a one-way search with returnDate 0 reads
            // back as 0.
            parcel.writeLong(searchBoxModel.departDate);
            parcel.writeLong(searchBoxModel.returnDate);
            parcel.writeInt(searchBoxModel.travellerClass);
            // Parcel strings may be null, so an unset sort or loader message reads back as null.
            parcel.writeString(searchBoxModel.onwardSort);
            parcel.writeString(searchBoxModel.returnSort);
            parcel.writeString(searchBoxModel.loaderMessage);
            parcel.writeLong(searchBoxModel.cacheTime);
            // A null filter list writes -1 and an empty one writes 0; two filters write 2, then
            // two filter records.
            if (searchBoxModel.filterOptionParamModel == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchBoxModel.filterOptionParamModel.size());
                for (FilterOptionParamModel element: searchBoxModel.filterOptionParamModel) {
                    FilterOptionParamModel$$Parcelable.write(element, parcel, flags, identityCollection);
                }
            }
        }
    }

    public SearchBoxModel getParcel() {
        return searchBoxModel$$0;
    }

    public static SearchBoxModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A known key still marked reserved stops reading with ParcelerRuntimeException
            // instead of returning that model.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchBoxModel) identityCollection.get(identity );
        } else {
            int mapId = identityCollection.reserve();
            SearchBoxModel searchBoxModel = new SearchBoxModel();
            // Stored under the reserved slot before its airports and filters are read.
            identityCollection.put(mapId, searchBoxModel);
            searchBoxModel.src = AirportModel$$Parcelable.read(parcel, identityCollection);
            searchBoxModel.des = AirportModel$$Parcelable.read(parcel, identityCollection);
            searchBoxModel.adultCount = parcel.readInt();
            searchBoxModel.childCount = parcel.readInt();
            searchBoxModel.infantCount = parcel.readInt();
            searchBoxModel.isRoundTrip = parcel.readInt() == 1;
            searchBoxModel.departDate = parcel.readLong();
            searchBoxModel.returnDate = parcel.readLong();
            searchBoxModel.travellerClass = parcel.readInt();
            searchBoxModel.onwardSort = parcel.readString();
            searchBoxModel.returnSort = parcel.readString();
            searchBoxModel.loaderMessage = parcel.readString();
            searchBoxModel.cacheTime = parcel.readLong();
            int filterOptionParamModelSize = parcel.readInt();
            java.util.ArrayList<FilterOptionParamModel> filterOptionParamModelList;
            if (filterOptionParamModelSize < 0) {
                filterOptionParamModelList = null;
            } else {
                filterOptionParamModelList = new java.util.ArrayList<>(filterOptionParamModelSize);
                for (int index = 0; index < filterOptionParamModelSize; index++) {
                    filterOptionParamModelList.add(FilterOptionParamModel$$Parcelable.read(parcel, identityCollection));
                }
            }
            // After reading, the field is always an ArrayList or null, whatever List type was
            // written.
            searchBoxModel.filterOptionParamModel = filterOptionParamModelList;
            // Also stored under the key read from the Parcel, so a later back-reference to that
            // key returns this model.
            identityCollection.put(identity, searchBoxModel);
            return searchBoxModel;
        }
    }

}
