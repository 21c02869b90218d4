/*
 * Holds a gift card as the backend sends it, exposed only through getters over private fields.
 * When the card comes back out of a Parcel, Gson fills those fields by their names from the JSON
 * string that GsonParcelable wrote, through the CREATOR at the end. Fields with boxed types stay
 * null when the JSON lacks them.
 */
package com.renvalio.compare.network.model.giftcard;

import com.renvalio.compare.network.model.GsonCreator;
import com.renvalio.compare.network.model.GsonParcelable;

import java.util.List;
import java.util.Map;

/** A gift card of the store: its brand, prices, discounts, themes and payment methods. */
public class GiftCard extends GsonParcelable {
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
    /**
     * This is a primitive, so a card whose JSON has no isSpecialOffer reads as false rather than
     * null, unlike the boxed fields around it.
     */
    private boolean isSpecialOffer;
    private String couponCode;
    private Double processingFeePercentage;
    private List<Theme> themes;
    private List<String> designTemplates;
    /**
     * Each payment method is a map from string keys to string values, and this class reads no
     * particular key from it.
     */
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

    /**
     * Parcelable looks for a static CREATOR field. GsonCreator rebuilds the card with Gson from
     * the JSON string that writeToParcel stored, so the card is carried across as JSON text, not
     * field by field.
     */
    public static final GsonCreator<GiftCard> CREATOR = new GsonCreator<>(GiftCard.class);
}
