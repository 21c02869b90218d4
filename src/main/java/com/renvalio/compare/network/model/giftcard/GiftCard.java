package com.renvalio.compare.network.model.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/** A gift card of the store: its brand, prices, discounts, themes and payment methods. */
public class GiftCard implements Parcelable {
    private Long id;
    private String productName;
    private String brandName;
    private String brandCode;
    private String productId;
    private String sku;
    private String vendor;
    private String vendorType;
    private Double vendorPrice;
    private String imageUrl;
    private String priceType;
    private String denominations;
    private Integer minPrice;
    private Integer maxPrice;
    private String discountPercentage;
    private String offerDiscountPercentage;
    private boolean isSpecialOffer;
    private String couponCode;
    private Double processingFeePercentage;
    private List<Theme> themes;
    private List<String> designTemplates;
    private List<Map<String, String>> method;

    public Long getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorType() {
        return vendorType;
    }

    public Double getVendorPrice() {
        return vendorPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** "SLAB" cards are sold only at their preset amounts. */
    public String getPriceType() {
        return priceType;
    }

    /** The preset amounts, comma separated. */
    public String getDenominations() {
        return denominations;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getOfferDiscountPercentage() {
        return offerDiscountPercentage;
    }

    public boolean isSpecialOffer() {
        return isSpecialOffer;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getProcessingFeePercentage() {
        return processingFeePercentage;
    }

    public List<Theme> getThemes() {
        return themes;
    }

    public List<String> getDesignTemplates() {
        return designTemplates;
    }

    public List<Map<String, String>> getMethod() {
        return method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GiftCard> CREATOR = new Creator<GiftCard>() {
        @Override
        public GiftCard createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), GiftCard.class);
        }

        @Override
        public GiftCard[] newArray(int size) {
            return new GiftCard[size];
        }
    };
}
