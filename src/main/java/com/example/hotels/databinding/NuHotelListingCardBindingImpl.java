/*
 * Binds one hotel listing card from a HotelItemData message. setHotelItem stores the item and
 * marks it dirty; executeBindings later reads its fields, turns price strings into formatted
 * currency text, and writes text and image URLs into the card's views. An included rating badge
 * layout is held as local field 0 and receives the rating string. The badge is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
 * Setters, change callbacks and executeBindings share the bits in mDirtyFlags: 0x1 means the badge
 * changed, 0x2 means the item was replaced, and 0x4 means a full rebind.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BR;
import com.gonuclei.hotels.proto.v1.message.HotelItemData;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

public class NuHotelListingCardBindingImpl extends NuHotelListingCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total number of binding slots, indices 0 to 16, and matches the count the
        // constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view at slot 5, the badge container, holds the included rating badge layout, and
        // that layout's child binding is stored in slot 11.
        sIncludes.setIncludes(5, 
            new String[] {"nu_trip_advisor_rating_badge"},
            new int[] {11},
            new int[] {com.example.hotels.R.layout.nu_trip_advisor_rating_badge});
        // Views that carry an id but no binding expression get slots 12 to 16, so the constructor
        // can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.hotels.R.id.hotel_image_frame, 12);
        sViewsWithIds.put(com.example.hotels.R.id.hotel_note_text, 13);
        sViewsWithIds.put(com.example.hotels.R.id.hotel_caption_text, 14);
        sViewsWithIds.put(com.example.hotels.R.id.hotel_content_layout, 15);
        sViewsWithIds.put(com.example.hotels.R.id.hotel_recycler_view, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.ImageView hotelImage;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView perNightText;
    @NonNull
    public final android.widget.ImageView partnerIcon;
    @NonNull
    public final android.widget.RelativeLayout badgeContainer;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView finalPriceText;

    // state
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view tree and fills a 17-slot array with views and the included
     * binding; the three-argument constructor then unpacks that array by index.
     */
    public NuHotelListingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public NuHotelListingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included rating badge binding, the only
        // child whose changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (NuTripAdvisorRatingBadgeBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.ralnotec.sdk.views.NuTextView) bindings[7]
            , (com.ralnotec.sdk.views.NuTextView) bindings[14]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.StrikeTextView) bindings[8]
            , (com.ralnotec.sdk.views.NuTextView) bindings[13]
            );
        // Registers the badge as a child binding, so its updates are tied to this card's binding.
        setContainedBinding(this.ratingBadge);
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the binding tag that mapBindings used to locate the
        // view.
        this.cardLayout.setTag(null);
        this.hotelImage = (android.widget.ImageView) bindings[1];
        this.hotelImage.setTag(null);
        this.perNightText = (com.ralnotec.sdk.views.NuTextView) bindings[10];
        this.perNightText.setTag(null);
        this.partnerIcon = (android.widget.ImageView) bindings[2];
        this.partnerIcon.setTag(null);
        this.badgeContainer = (android.widget.RelativeLayout) bindings[5];
        this.badgeContainer.setTag(null);
        this.starText = (com.ralnotec.sdk.views.NuTextView) bindings[6];
        this.starText.setTag(null);
        this.finalPriceText = (com.ralnotec.sdk.views.NuTextView) bindings[9];
        this.finalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.originalPriceText.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings fills every view even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with 0x4, which falls inside the 0x6 mask
                // tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The badge is invalidated separately because its state is not covered by this binding's
        // own flags.
        ratingBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists while this binding's flags are non-zero or while the badge has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than hotelItem, so the caller can tell the
        // variable was not consumed.
        boolean variableSet = true;
        if (BR.hotelItem == variableId) {
            setHotelItem((HotelItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotelItem(@Nullable HotelItemData HotelItem) {
        // Null is accepted; executeBindings then finds no item and writes null text to every bound
        // text view.
        this.mHotelItem = HotelItem;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every field of the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hotelItem);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls before the next frame share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the rating badge, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingBadge(fieldId);
        }
        return false;
    }
    public final boolean onChangeRatingBadge(int fieldId) {
        // Only a whole-object change of the badge sets bit 0x1. That bit lies outside the 0x6
        // mask, so it leads only to the badge's own execution at the end of executeBindings, not
        // to a re-read of the item.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so the included badge observes lifecycle-aware data with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        ratingBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the pass sets
        // fresh bits for a later pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String originalAmountWithCurrencySymbol = null;
        String finalAmountWithCurrencySymbol = null;
        java.lang.String partnerIconUrl = null;
        java.lang.String discountString = null;
        java.lang.String starString = null;
        java.lang.String rating = null;
        java.lang.String title = null;
        java.lang.String imageUrl = null;
        java.lang.String showPerNightText = null;
        java.lang.String subtitle = null;
        com.gonuclei.hotels.proto.v1.message.HotelItemData hotelItem = mHotelItem;

        // 0x6 covers item replacement (0x2) and full rebind (0x4); a badge-only change skips every
        // read and view update below.
        if ((dirtyFlags & 0x6L) != 0) {
            com.gonuclei.hotels.proto.v1.message.PartnerData partnerData = null;
            java.lang.String discountInPercent = null;
            java.lang.String origPrice = null;
            java.lang.String finalPrice = null;
            com.gonuclei.hotels.proto.v1.message.RatingData ratingData = null;
            java.lang.String starValue = null;
            if (hotelItem != null) {
                // read hotelItem.partnerData
                partnerData = hotelItem.getPartnerData();
                // read hotelItem.discount
                discountInPercent = hotelItem.getDiscount();
                // read hotelItem.subtitle
                subtitle = hotelItem.getSubtitle();
                // read hotelItem.origPrice
                origPrice = hotelItem.getOrigPrice();
                // read hotelItem.title
                title = hotelItem.getTitle();
                // read hotelItem.finalPrice
                finalPrice = hotelItem.getFinalPrice();
                // read hotelItem.imageUrl
                imageUrl = hotelItem.getImageUrl();
                // read hotelItem.ratingData
                ratingData = hotelItem.getRatingData();
                // read hotelItem.showPerNightText
                showPerNightText = hotelItem.getShowPerNightText();
                // read hotelItem.starValue
                starValue = hotelItem.getStarValue();
            }

            // partnerIconUrl stays null when the item or its partner data is absent.
            if (partnerData != null) {
                // read hotelItem.partnerData.partnerIconUrl
                partnerIconUrl = partnerData.getPartnerIconUrl();
            }
            // The discount text is built from the discount_format resource on every pass that
            // reaches here, with whatever discount string was read, including null.
            discountString = discountText.getResources().getString(com.example.hotels.R.string.discount_format, discountInPercent);

            // A null or empty price gives a null value; any other string must parse as a double,
            // because Double.valueOf throws NumberFormatException otherwise. For example, "2499.5"
            // becomes 2499.5, which CommonUtil then formats.
            java.lang.Double origPriceValue = (origPrice == null || origPrice.isEmpty()) ? null : java.lang.Double.valueOf(origPrice);
            java.lang.Double finalPriceValue = (finalPrice == null || finalPrice.isEmpty()) ? null : java.lang.Double.valueOf(finalPrice);

            starString = starText.getResources().getString(com.example.hotels.R.string.star_format, starValue);

            if (ratingData != null) {
                // read hotelItem.ratingData.rating
                rating = ratingData.getRating();
            }

            // Formatting is skipped for a null value, so a missing price leaves the matching text
            // view with null text.
            originalAmountWithCurrencySymbol = origPriceValue == null ? null : CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(origPriceValue);
            finalAmountWithCurrencySymbol = finalPriceValue == null ? null : CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(finalPriceValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The rating goes to the badge before executeBindingsOn below, so the badge shows it
            // in this same pass.
            ratingBadge.setRating(rating);
            com.ralnotec.hotels.controller.sortfilter.HotelSortController.bindUrlWithImageView(this.hotelImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.perNightText, showPerNightText);
            com.ralnotec.hotels.controller.sortfilter.HotelSortController.bindUrlWithImageView(this.partnerIcon, partnerIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starText, starString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceText, finalAmountWithCurrencySymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, originalAmountWithCurrencySymbol);
        }
        // Runs the badge's own pending bindings on every pass, whichever bits were set.
        executeBindingsOn(ratingBadge);
    }
}
