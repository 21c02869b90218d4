/*
 * Carries a FlightSortingOptionsModel through an Android Parcel: write flattens its sort-option
 * list, and read rebuilds it. Android's CREATOR calls read when a Parcel is unpacked. Both
 * directions pass one IdentityCollection through the nested SortOptionModel calls, so an object
 * met again is written as just its key and read back as the same instance. read must consume
 * values in exactly the order write produced them.
 */
package com.ralnotec.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlightSortingOptionsModel$$Parcelable
    implements Parcelable, ParcelWrapper<FlightSortingOptionsModel>
{
    private FlightSortingOptionsModel flightSortingOptionsModel$$0;

    public static final Creator<FlightSortingOptionsModel$$Parcelable> CREATOR = new Creator<FlightSortingOptionsModel$$Parcelable>() {


        public FlightSortingOptionsModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unpack starts a fresh identity collection, so keys only have meaning
            // within one Parcel.
            return new FlightSortingOptionsModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FlightSortingOptionsModel$$Parcelable[] newArray(int size) {
            return new FlightSortingOptionsModel$$Parcelable[size] ;
        }

    }
    ;

    public FlightSortingOptionsModel$$Parcelable(FlightSortingOptionsModel flightSortingOptionsModel) {
        flightSortingOptionsModel$$0 = flightSortingOptionsModel;
    }

    /**
     * Zero means the contents hold no special objects such as file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(flightSortingOptionsModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FlightSortingOptionsModel flightSortingOptionsModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key of -1 means this model has not yet been written to this Parcel; otherwise only its
        // key is written.
        int identity = identityCollection.getKey(flightSortingOptionsModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(flightSortingOptionsModel));
            // A null list writes -1 and an empty one writes 0, so read can restore null and empty
            // separately. Three options write 3, followed by three option records.
            if (flightSortingOptionsModel.sortingOption == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(flightSortingOptionsModel.sortingOption.size());
                for (SortOptionModel element: flightSortingOptionsModel.sortingOption) {
                    SortOptionModel$$Parcelable.write(element, parcel, flags, identityCollection);
                }
            }
        }
    }

    public FlightSortingOptionsModel getParcel() {
        return flightSortingOptionsModel$$0;
    }

    public static FlightSortingOptionsModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A known key still marked reserved stops reading with ParcelerRuntimeException; an
            // ordinary known key returns the instance read earlier.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FlightSortingOptionsModel) identityCollection.get(identity );
        } else {
            // The new model is stored under the reserved slot before its options are read.
            int mapId = identityCollection.reserve();
            FlightSortingOptionsModel flightSortingOptionsModel = new FlightSortingOptionsModel();
            identityCollection.put(mapId, flightSortingOptionsModel);
            int sortingOptionSize = parcel.readInt();
            java.util.ArrayList<SortOptionModel> sortingOptionList;
            if (sortingOptionSize < 0) {
                sortingOptionList = null;
            } else {
                sortingOptionList = new java.util.ArrayList<>(sortingOptionSize);
                for (int index = 0; index < sortingOptionSize; index++) {
                    sortingOptionList.add(SortOptionModel$$Parcelable.read(parcel, identityCollection));
                }
            }
            // After reading, the field is always an ArrayList or null, whatever List type was
            // written.
            flightSortingOptionsModel.sortingOption = sortingOptionList;
            identityCollection.put(identity, flightSortingOptionsModel);
            return flightSortingOptionsModel;
        }
    }

}
