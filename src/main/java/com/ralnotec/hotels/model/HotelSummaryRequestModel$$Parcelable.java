/*
 * Moves a HotelSummaryRequestModel through an Android Parcel. writeToParcel and CREATOR each start
 * a fresh IdentityCollection, and write and read pass that map down into HotelSearch$$Parcelable
 * so the nested search shares the same identity numbering. An object met again in the same pass is
 * sent as its identity only and read back as the same instance.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for HotelSummaryRequestModel. Read follows write field by field; the search
 * travels through its own wrapper.
 */
public class HotelSummaryRequestModel$$Parcelable implements Parcelable, ParcelWrapper<HotelSummaryRequestModel> {

    /**
     * The wrapped request, which getParcel hands back as this reference.
     */
    private HotelSummaryRequestModel hotelSummaryRequestModel$$0;

    public static final Parcelable.Creator<HotelSummaryRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<HotelSummaryRequestModel$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public HotelSummaryRequestModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new HotelSummaryRequestModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public HotelSummaryRequestModel$$Parcelable[] newArray(int size) {
            return new HotelSummaryRequestModel$$Parcelable[size];
        }
    };

    public HotelSummaryRequestModel$$Parcelable(HotelSummaryRequestModel hotelSummaryRequestModel$$2) {
        hotelSummaryRequestModel$$0 = hotelSummaryRequestModel$$2;
    }

    public static HotelSummaryRequestModel read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (HotelSummaryRequestModel) identityMap$$0.get(identity$$0);
        }
        // The empty instance is put in the map before any field is read, and put again under the
        // parcel's identity at the end. That second entry is what the containsKey check finds when
        // the same identity returns later in this pass.
        int key$$0 = identityMap$$0.reserve();
        HotelSummaryRequestModel model$$1 = new HotelSummaryRequestModel();
        identityMap$$0.put(key$$0, model$$1);
        // The order matches write exactly: the long id, the nested search, four strings, three
        // doubles, the int flag, then roomType. A mismatch shifts every field after it.
        model$$1.hotelId = parcel$$1.readLong();
        // Reads the whole nested search, or only its identity if that search was already read in
        // this pass.
        model$$1.hotelSearchModel = HotelSearch$$Parcelable.read(parcel$$1, identityMap$$0);
        model$$1.imageUrl = parcel$$1.readString();
        model$$1.hotelName = parcel$$1.readString();
        model$$1.tripAdvisorRating = parcel$$1.readString();
        model$$1.hotelLocation = parcel$$1.readString();
        model$$1.lat = parcel$$1.readDouble();
        model$$1.lng = parcel$$1.readDouble();
        model$$1.distance = parcel$$1.readDouble();
        // Only 1 reads as true, and write emits 1 or 0, so true goes out as 1 and comes back true.
        model$$1.fromBookingDetails = parcel$$1.readInt() == 1;
        model$$1.roomType = parcel$$1.readString();
        identityMap$$0.put(identity$$0, model$$1);
        return model$$1;
    }

    public static void write(HotelSummaryRequestModel model$$3, Parcel parcel$$2, int flags$$4, IdentityCollection identityMap$$2) {
        // getKey gives -1 for an instance not yet in this pass's map, and any other value is its
        // earlier identity, which is written alone.
        int identity$$2 = identityMap$$2.getKey(model$$3);
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            parcel$$2.writeInt(identityMap$$2.put(model$$3));
            parcel$$2.writeLong(model$$3.hotelId);
            // Passes the same map and flags down, so the search's identity numbers carry on this
            // pass's sequence.
            HotelSearch$$Parcelable.write(model$$3.hotelSearchModel, parcel$$2, flags$$4, identityMap$$2);
            parcel$$2.writeString(model$$3.imageUrl);
            parcel$$2.writeString(model$$3.hotelName);
            parcel$$2.writeString(model$$3.tripAdvisorRating);
            parcel$$2.writeString(model$$3.hotelLocation);
            parcel$$2.writeDouble(model$$3.lat);
            parcel$$2.writeDouble(model$$3.lng);
            parcel$$2.writeDouble(model$$3.distance);
            parcel$$2.writeInt(model$$3.fromBookingDetails ? 1 : 0);
            parcel$$2.writeString(model$$3.roomType);
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        write(hotelSummaryRequestModel$$0, arg0, arg1, new IdentityCollection());
    }

    @Override
    public HotelSummaryRequestModel getParcel() {
        return hotelSummaryRequestModel$$0;
    }
}
