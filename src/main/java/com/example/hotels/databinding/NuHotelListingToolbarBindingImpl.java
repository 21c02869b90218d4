/*
 * Fills the hotel listing toolbar's title, date range, room count and guest count from a
 * HotelSearchObservable whose five ObservableField strings are each registered as a local field.
 * Calling setSearchObservable or changing any of those fields sets a dirty bit and requests a
 * rebind. executeBindings then reads only the fields whose bits are set, re-registers listeners on
 * them, formats resource strings and writes the results to the views. Room and adult counts are
 * parsed as integers to choose between singular and plural strings, and that choice is carried as
 * extra bits in the local copy of the flags.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BR;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

public class NuHotelListingToolbarBindingImpl extends NuHotelListingToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // The two icons take slots 5 and 7 and the start and end layouts take 6 and 8; slots 0 to
        // 4 hold the toolbar and the four text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.hotels.R.id.left_icon, 5);
        sViewsWithIds.put(com.example.hotels.R.id.start_layout, 6);
        sViewsWithIds.put(com.example.hotels.R.id.right_icon, 7);
        sViewsWithIds.put(com.example.hotels.R.id.end_layout, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView roomsText;
    @NonNull
    public final android.widget.TextView guestsText;

    // state
    public long mDirtyFlags = -1L;
    public NuHotelListingToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 binding slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NuHotelListingToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves slots 0 to 4 for adultCount, checkOutDate, roomCount,
        // checkInDate and locationName, matching both updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.roomsText = (android.widget.TextView) bindings[3];
        this.roomsText.setTag(null);
        this.guestsText = (android.widget.TextView) bindings[4];
        this.guestsText.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings, so every text view is
                // recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, only this binding's own flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the searchObservable id is accepted; any other id returns false.
        if (BR.searchObservable == variableId) {
            setSearchObservable((HotelSearchObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchObservable(@Nullable HotelSearchObservable SearchObservable) {
        this.mSearchObservable = SearchObservable;
        synchronized(this) {
            // Bit 0x20 is also in every mask, so replacing the observable recomputes all texts and
            // moves each field listener to the new object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.searchObservable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field slot maps to one observable field of the search object, in the slot
        // order used by updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchObservableAdultCount(fieldId);
            case 1 :
                return onChangeSearchObservableCheckOutDate(fieldId);
            case 2 :
                return onChangeSearchObservableRoomCount(fieldId);
            case 3 :
                return onChangeSearchObservableCheckInDate(fieldId);
            case 4 :
                return onChangeSearchObservableLocationName(fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchObservableAdultCount(int fieldId) {
        // ObservableField.set notifies with BR._all, so storing a new value sets this field's bit;
        // any other property id is ignored. The four handlers below follow the same rule for their
        // own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchObservableCheckOutDate(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchObservableRoomCount(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchObservableCheckInDate(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchObservableLocationName(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1-0x10 observable fields, 0x20 searchObservable, 0x40 everything;
    // 0x80-0x400 pick the singular or plural room and adult strings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.databinding.model.HotelSearchObservable searchObservable = mSearchObservable;
        java.lang.String dateTextJavaLangStringCheckOutDateCheckInDate = null;
        java.lang.String adultCount = null;
        boolean multipleAdults = false;
        java.lang.String roomCount = null;
        boolean multipleRooms = false;
        java.lang.String titleTextSearchObservableLocationNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> searchObservableRoomCount = null;

        // 0x7f covers every input bit; when none is set, all reads below are skipped and no
        // singular or plural bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x65 combines the adult bit, the room bit, the replace bit and the full bit, so the
            // guest text is also recomputed when only the room count changes.
            if ((dirtyFlags & 0x65L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> searchObservableAdultCount = null;
                    if (searchObservable != null) {
                        // read searchObservable.adultCount
                        searchObservableAdultCount = searchObservable.adultCount;
                    }
                    // Moves this binding's slot 0 listener to the current field, or drops it when
                    // the field is null, so later set calls on that field reach onFieldChange.
                    updateRegistration(0, searchObservableAdultCount);

                    if (searchObservableAdultCount != null) {
                        // read searchObservable.adultCount.get()
                        adultCount = searchObservableAdultCount.get();
                    }
                // read Integer.parseInt(searchObservable.adultCount.get()) > 1
                multipleAdults = java.lang.Integer.parseInt(adultCount) > 1;
                // The choice is recorded only in the local flags. For example, an adult count of
                // "2" parses to 2, which is greater than 1, and sets 0x400, while "1" sets 0x200.
                // The count must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException for null or for other text.
                if((dirtyFlags & 0x65L) != 0) {
                    if(multipleAdults) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x6a covers both date bits (0x2 and 0x8) plus replace and full; both dates are
            // re-read together because a single string shows the range.
            if ((dirtyFlags & 0x6aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> searchObservableCheckOutDate = null;
                    androidx.databinding.ObservableField<java.lang.String> searchObservableCheckInDate = null;
                    java.lang.String dateTextSearchObservableCheckOutDateGet = null;
                    java.lang.String dateTextSearchObservableCheckInDateGet = null;

                    if (searchObservable != null) {
                        // read searchObservable.checkOutDate
                        searchObservableCheckOutDate = searchObservable.checkOutDate;
                        // read searchObservable.checkInDate
                        searchObservableCheckInDate = searchObservable.checkInDate;
                    }
                    // Check-out uses slot 1 and check-in uses slot 3, matching the cases in
                    // onFieldChange.
                    updateRegistration(1, searchObservableCheckOutDate);
                    updateRegistration(3, searchObservableCheckInDate);

                    if (searchObservableCheckOutDate != null) {
                        // read searchObservable.checkOutDate.get()
                        dateTextSearchObservableCheckOutDateGet = searchObservableCheckOutDate.get();
                    }
                    if (searchObservableCheckInDate != null) {
                        // read searchObservable.checkInDate.get()
                        dateTextSearchObservableCheckInDateGet = searchObservableCheckInDate.get();
                    }
                // Check-in is the first format argument and check-out the second, so the range
                // reads from arrival to departure.
                dateTextJavaLangStringCheckOutDateCheckInDate = dateText.getResources().getString(com.example.hotels.R.string.date_range_format, dateTextSearchObservableCheckInDateGet, dateTextSearchObservableCheckOutDateGet);
            }
            // 0x64 is the room bit together with the replace and full bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (searchObservable != null) {
                        // read searchObservable.roomCount
                        searchObservableRoomCount = searchObservable.roomCount;
                    }
                    // Keeps the slot 2 listener on the current roomCount field, so later room
                    // count changes set bit 0x4.
                    updateRegistration(2, searchObservableRoomCount);

                    if (searchObservableRoomCount != null) {
                        // read searchObservable.roomCount.get()
                        roomCount = searchObservableRoomCount.get();
                    }
                // read Integer.parseInt(searchObservable.roomCount.get()) > 1
                multipleRooms = java.lang.Integer.parseInt(roomCount) > 1;
                // A room count of "3" sets 0x100 for the plural string, while "1" or "0" sets 0x80
                // for the singular one.
                if((dirtyFlags & 0x64L) != 0) {
                    if(multipleRooms) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x70 is the location bit with replace and full; the title shows the location name
            // exactly as stored.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> searchObservableLocationName = null;

                    if (searchObservable != null) {
                        // read searchObservable.locationName
                        searchObservableLocationName = searchObservable.locationName;
                    }
                    updateRegistration(4, searchObservableLocationName);

                    if (searchObservableLocationName != null) {
                        // read searchObservable.locationName.get()
                        titleTextSearchObservableLocationNameGet = searchObservableLocationName.get();
                    }
            }
        }
        // The plural adult text is formatted only when bit 0x400 was chosen above; it sits outside
        // the next block because the 0x380 mask does not include 0x400.
        java.lang.String multipleAdultsText = (dirtyFlags & 0x400L) != 0 ? guestsText.getResources().getString(com.example.hotels.R.string.adults_format, adultCount) : null;
        java.lang.String multipleRoomsText = null;
        java.lang.String singleRoomText = null;
        java.lang.String singleAdultText = null;
        // 0x380 matches any of the single-room, plural-room and single-adult bits. The room count
        // is read again here so the room strings use the current value, and the slot 2 listener is
        // renewed.
        if ((dirtyFlags & 0x380L) != 0) {
            if (searchObservable != null) {
                searchObservableRoomCount = searchObservable.roomCount;
            }
            updateRegistration(2, searchObservableRoomCount);
            if (searchObservableRoomCount != null) {
                roomCount = searchObservableRoomCount.get();
            }
            multipleRoomsText = (dirtyFlags & 0x100L) != 0 ? roomsText.getResources().getString(com.example.hotels.R.string.rooms_format, roomCount) : null;
            singleRoomText = (dirtyFlags & 0x80L) != 0 ? roomsText.getResources().getString(com.example.hotels.R.string.room_format, roomCount) : null;
            if ((dirtyFlags & 0x200L) != 0) {
                singleAdultText = guestsText.getResources().getString(com.example.hotels.R.string.single_adult_format, adultCount);
            }
        }
        java.lang.String roomsString = null;
        if ((dirtyFlags & 0x64L) != 0) {
            // Picks the room string with the same comparison that set the bit, so only the chosen
            // string was formatted and the other stays null.
            roomsString = multipleRooms ? multipleRoomsText : singleRoomText;
        }
        java.lang.String guestsString = null;
        // Same selection for guests, guarded by the same 0x65 mask that computed multipleAdults.
        if ((dirtyFlags & 0x65L) != 0) {
            guestsString = multipleAdults ? multipleAdultsText : singleAdultText;
        }
        // Each view is written only when one of its own input bits, or the replace or full bit,
        // was set; the other views keep their current text.
        if ((dirtyFlags & 0x6aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextJavaLangStringCheckOutDateCheckInDate);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomsText, roomsString);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestsText, guestsString);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextSearchObservableLocationNameGet);
        }
    }
}
