/*
 * Picture data for the gallery, marked @Parcel so that HotelGalleryModel$$Parcelable reads and
 * writes its two public fields directly.
 */
package com.ralnotec.hotels.model;

import org.parceler.Parcel;

/**
 * One gallery picture: its url and caption.
 */
@Parcel
public class HotelGalleryModel {

    public String url;
    public String caption;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
