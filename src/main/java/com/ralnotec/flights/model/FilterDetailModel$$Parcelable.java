/*
 * Moves a FilterDetailModel through an Android Parcel: the wrapper's writeToParcel and CREATOR
 * delegate to the static write and read, which other wrappers also call with a shared
 * IdentityCollection. The layout is an identity int, then the selectedFilters list as a count
 * followed by that many strings, then the appliedFilterOnListType enum as its constant name, then
 * departureAirportCode. Read consumes these in the same order, so any change on one side must be
 * mirrored on the other.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.flight.v1.AppliedFilterOnListType;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterDetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterDetailModel>
{
    private FilterDetailModel filterDetailModel$$0;

    public static final Creator<FilterDetailModel$$Parcelable> CREATOR = new Creator<FilterDetailModel$$Parcelable>() {


        public FilterDetailModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterDetailModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FilterDetailModel$$Parcelable[] newArray(int size) {
            return new FilterDetailModel$$Parcelable[size] ;

        }

    }
    ;

    public FilterDetailModel$$Parcelable(FilterDetailModel filterDetailModel) {
        filterDetailModel$$0 = filterDetailModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(filterDetailModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterDetailModel filterDetailModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 from getKey means this instance is new to this collection, so its fields
        // follow.
        int identity = identityCollection.getKey(filterDetailModel);
        if (identity != -1) {
            // Instance already written; only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(filterDetailModel));
            // A size of -1 marks a null list
            if (filterDetailModel.selectedFilters == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filterDetailModel.selectedFilters.size());
                // Two filters write 2 and then the two strings; an empty list writes 0 and no
                // strings, so it reads back as an empty list rather than null.
                for (String selectedFilter: filterDetailModel.selectedFilters) {
                    parcel.writeString(selectedFilter);
                }
            }
            AppliedFilterOnListType appliedFilterOnListType = filterDetailModel.appliedFilterOnListType;
            // The enum travels as its name() string, and a null value stays null.
            parcel.writeString(appliedFilterOnListType  == null?  null:  appliedFilterOnListType.name());
            parcel.writeString(filterDetailModel.departureAirportCode);
        }
    }

    public FilterDetailModel getParcel() {
        return filterDetailModel$$0;
    }

    public static FilterDetailModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterDetailModel) identityCollection.get(identity );
        } else {
            int mapId = identityCollection.reserve();
            FilterDetailModel filterDetailModel = new FilterDetailModel();
            identityCollection.put(mapId, filterDetailModel);
            int selectedFiltersSize = parcel.readInt();
            ArrayList<String> selectedFilters;
            // Any negative size, not just -1, yields a null list.
            if (selectedFiltersSize < 0) {
                selectedFilters  = null;
            } else {
                selectedFilters  = new ArrayList<>(selectedFiltersSize);
                for (int index = 0; index < selectedFiltersSize; index++) {
                    String readString = parcel.readString();
                    selectedFilters.add(readString );
                }
            }
            filterDetailModel.selectedFilters = selectedFilters;
            String typeName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException when the name matches no
            // AppliedFilterOnListType constant, so renaming a constant stops parcels that hold the
            // old name from being read.
            filterDetailModel.appliedFilterOnListType = typeName  == null?  null:  Enum.valueOf(AppliedFilterOnListType.class, typeName);
            String departureAirportCode = parcel.readString();
            filterDetailModel.departureAirportCode = departureAirportCode;
            // Files the finished instance under the id read from the parcel, so later references
            // with that id resolve to this object.
            identityCollection.put(identity, filterDetailModel);
            return filterDetailModel;
        }
    }

}
