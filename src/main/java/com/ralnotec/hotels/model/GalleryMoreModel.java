/*
 * A plain holder that pairs an image URL with a text label, exposed through getters and setters.
 */
package com.ralnotec.hotels.model;

public class GalleryMoreModel {

    public String imageUrl;
    public String moreText;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

}
