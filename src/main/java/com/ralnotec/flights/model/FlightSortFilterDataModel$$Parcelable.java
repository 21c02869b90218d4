/*
 * Parcels a FlightSortFilterDataModel that holds three lists: onward filter options, sort options
 * and return filter options. write emits the identity int, then each list in that order as a count
 * (-1 for null) followed by every element through its own wrapper's static write, and read
 * rebuilds the lists in the same sequence. Elements share the caller's IdentityCollection, so an
 * option object found in both the onward and return lists is written once and comes back as one
 * shared instance.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlightSortFilterDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<FlightSortFilterDataModel>
{
    private FlightSortFilterDataModel flightSortFilterDataModel$$0;

    public static final Creator<FlightSortFilterDataModel$$Parcelable> CREATOR = new Creator<FlightSortFilterDataModel$$Parcelable>() {


        public FlightSortFilterDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightSortFilterDataModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FlightSortFilterDataModel$$Parcelable[] newArray(int size) {
            return new FlightSortFilterDataModel$$Parcelable[size] ;

        }

    }
    ;

    public FlightSortFilterDataModel$$Parcelable(FlightSortFilterDataModel flightSortFilterDataModel) {
        flightSortFilterDataModel$$0 = flightSortFilterDataModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(flightSortFilterDataModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FlightSortFilterDataModel flightSortFilterDataModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(flightSortFilterDataModel);
        if (identity != -1) {
            // Instance already written; only its identity is stored
            parcel.writeInt(identity);
        } else {
            // The id comes first so read can tell a back-reference from a new object before it
            // looks at any list.
            parcel.writeInt(identityCollection.put(flightSortFilterDataModel));
            // A size of -1 marks a null list
            if (flightSortFilterDataModel.onwardFlightFilterOptionModels == null) {
                parcel.writeInt(-1);
            } else {
                // Two onward options write 2 followed by each option's own data, while an empty
                // list writes only 0.
                parcel.writeInt(flightSortFilterDataModel.onwardFlightFilterOptionModels.size());
                for (FilterOptionModel onwardFilterOption: flightSortFilterDataModel.onwardFlightFilterOptionModels) {
                    FilterOptionModel$$Parcelable.write(onwardFilterOption, parcel, flags, identityCollection);
                }
            }
            // The sort list uses the same null and size scheme as the onward list, but its
            // elements go through the sorting option wrapper.
            if (flightSortFilterDataModel.flightSortdata == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(flightSortFilterDataModel.flightSortdata.size());
                for (FlightSortingOptionsModel sortingOption: flightSortFilterDataModel.flightSortdata) {
                    FlightSortingOptionsModel$$Parcelable.write(sortingOption, parcel, flags, identityCollection);
                }
            }
            // Return options use the filter option wrapper again and come after the sort list,
            // matching the third block in read.
            if (flightSortFilterDataModel.returnFlightFilterOptionModels == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(flightSortFilterDataModel.returnFlightFilterOptionModels.size());
                for (FilterOptionModel returnFilterOption: flightSortFilterDataModel.returnFlightFilterOptionModels) {
                    FilterOptionModel$$Parcelable.write(returnFilterOption, parcel, flags, identityCollection);
                }
            }
        }
    }

    public FlightSortFilterDataModel getParcel() {
        return flightSortFilterDataModel$$0;
    }

    public static FlightSortFilterDataModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A repeated id returns the instance already rebuilt, and no list data follows it in the
        // parcel.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FlightSortFilterDataModel) identityCollection.get(identity );
        } else {
            int mapId = identityCollection.reserve();
            FlightSortFilterDataModel flightSortFilterDataModel = new FlightSortFilterDataModel();
            // The model goes into the collection before any element is read, because the element
            // reads use this same collection.
            identityCollection.put(mapId, flightSortFilterDataModel);
            int onwardSize = parcel.readInt();
            ArrayList<FilterOptionModel> onwardList;
            // Negative counts become null lists, so a null list survives the round trip as null,
            // while an empty one comes back as an empty ArrayList.
            if (onwardSize < 0) {
                onwardList  = null;
            } else {
                onwardList  = new ArrayList<>(onwardSize);
                for (int index = 0; index < onwardSize; index++) {
                    // Each element read consumes exactly what the matching write produced, so the
                    // next readInt lands on the count of the following list.
                    FilterOptionModel onwardFilterOption = FilterOptionModel$$Parcelable.read(parcel, identityCollection);
                    onwardList.add(onwardFilterOption );
                }
            }
            flightSortFilterDataModel.onwardFlightFilterOptionModels = onwardList;
            int sortSize = parcel.readInt();
            ArrayList<FlightSortingOptionsModel> sortList;
            if (sortSize < 0) {
                sortList  = null;
            } else {
                sortList  = new ArrayList<>(sortSize);
                for (int index = 0; index < sortSize; index++) {
                    FlightSortingOptionsModel sortingOption = FlightSortingOptionsModel$$Parcelable.read(parcel, identityCollection);
                    sortList.add(sortingOption );
                }
            }
            flightSortFilterDataModel.flightSortdata = sortList;
            int returnSize = parcel.readInt();
            ArrayList<FilterOptionModel> returnList;
            if (returnSize < 0) {
                returnList  = null;
            } else {
                returnList  = new ArrayList<>(returnSize);
                for (int index = 0; index < returnSize; index++) {
                    FilterOptionModel returnFilterOption = FilterOptionModel$$Parcelable.read(parcel, identityCollection);
                    returnList.add(returnFilterOption );
                }
            }
            flightSortFilterDataModel.returnFlightFilterOptionModels = returnList;
            // Files the instance under the id read at the start, so later references to that id
            // resolve to it.
            identityCollection.put(identity, flightSortFilterDataModel);
            return flightSortFilterDataModel;
        }
    }

}
