/*
 * Holds the upcoming-stay card's four texts, each in its own ObservableField so a bound view
 * updates when its setter runs. Unlike the search observable, it does not extend BaseObservable.
 */
package com.ralnotec.hotels.databinding.model;

import androidx.databinding.ObservableField;

/**
 * The next stay as the landing's upcoming-stay card shows it.
 */
public class UpcomingStayObservable {

    public final ObservableField<String> bookingDate = new ObservableField<>();
    /**
     * A url string, set as given; nothing here loads the image.
     */
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> roomGuestDetail = new ObservableField<>();
    public final ObservableField<String> nameAddress = new ObservableField<>();

    public void setBookingDate(String bookingDate) {
        this.bookingDate.set(bookingDate);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl.set(imageUrl);
    }

    public void setRoomGuestDetail(String roomGuestDetail) {
        this.roomGuestDetail.set(roomGuestDetail);
    }

    public void setNameAddress(String nameAddress) {
        this.nameAddress.set(nameAddress);
    }
}
