package com.ralnotec.sdk.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.FilterState;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Written by hand in the form Parceler generates. Parcel layout after the identity int:
 * filterType, title, the list type's name (or null), then the value count (or -1) and for each
 * value its title, subTitle, iconUrl, filterValue, state name (or null) and selected flag.
 */
public class FilterOptionModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterOptionModel>
{
    private FilterOptionModel filterOptionModel$$0;

    public static final Creator<FilterOptionModel$$Parcelable> CREATOR = new Creator<FilterOptionModel$$Parcelable>() {

        public FilterOptionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterOptionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FilterOptionModel$$Parcelable[] newArray(int size) {
            return new FilterOptionModel$$Parcelable[size];
        }
    };

    public FilterOptionModel$$Parcelable(FilterOptionModel filterOptionModel) {
        filterOptionModel$$0 = filterOptionModel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(filterOptionModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterOptionModel filterOptionModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(filterOptionModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(filterOptionModel));
            parcel.writeString(filterOptionModel.filterType);
            parcel.writeString(filterOptionModel.title);
            AppliedFilterOnListType listType = filterOptionModel.appliedFilterOnListType;
            parcel.writeString(listType == null ? null : listType.name());
            if (filterOptionModel.filterItem == null || filterOptionModel.filterItem.filterItemData == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filterOptionModel.filterItem.filterItemData.size());
                for (FilterItemDataModel item : filterOptionModel.filterItem.filterItemData) {
                    parcel.writeString(item.title);
                    parcel.writeString(item.subTitle);
                    parcel.writeString(item.iconUrl);
                    parcel.writeString(item.filterValue);
                    parcel.writeString(item.filterState == null ? null : item.filterState.name());
                    parcel.writeInt(item.selected ? 1 : 0);
                }
            }
        }
    }

    public FilterOptionModel getParcel() {
        return filterOptionModel$$0;
    }

    public static FilterOptionModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection.get(identity);
        }
        int mapId = identityCollection.reserve();
        FilterOptionModel filterOptionModel = new FilterOptionModel();
        identityCollection.put(mapId, filterOptionModel);
        filterOptionModel.filterType = parcel.readString();
        filterOptionModel.title = parcel.readString();
        String listType = parcel.readString();
        filterOptionModel.appliedFilterOnListType = listType == null ? null : Enum.valueOf(AppliedFilterOnListType.class, listType);
        int size = parcel.readInt();
        if (size < 0) {
            filterOptionModel.filterItem = null;
        } else {
            FilterItemModel filterItem = new FilterItemModel();
            filterItem.filterItemData = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                FilterItemDataModel item = new FilterItemDataModel();
                item.title = parcel.readString();
                item.subTitle = parcel.readString();
                item.iconUrl = parcel.readString();
                item.filterValue = parcel.readString();
                String state = parcel.readString();
                item.filterState = state == null ? null : Enum.valueOf(FilterState.class, state);
                item.selected = parcel.readInt() == 1;
                filterItem.filterItemData.add(item);
            }
            filterOptionModel.filterItem = filterItem;
        }
        identityCollection.put(identity, filterOptionModel);
        return filterOptionModel;
    }
}
