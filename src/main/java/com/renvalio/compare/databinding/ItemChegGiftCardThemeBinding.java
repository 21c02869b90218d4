/*
 * Abstract base for the gift card theme item binding. It holds the ImageView and two bindable
 * variables, the theme and the click listener, whose setters are left to the implementation. Its
 * static inflate methods build a binding from the item_cheg_gift_card_theme layout.
 */
package com.renvalio.compare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.R;
import com.renvalio.compare.giftcard.GiftCardThemeItemClickListener;
import com.renvalio.compare.network.model.giftcard.Theme;

public abstract class ItemChegGiftCardThemeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    public Theme mTheme;

    @Bindable
    public GiftCardThemeItemClickListener mClickListener;

    /**
     * localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    public ItemChegGiftCardThemeBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setTheme(@Nullable Theme theme);

    @Nullable
    public Theme getTheme() {
        return mTheme;
    }

    public abstract void setClickListener(@Nullable GiftCardThemeItemClickListener clickListener);

    @Nullable
    public GiftCardThemeItemClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ItemChegGiftCardThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default DataBindingComponent held by DataBindingUtil
        // is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChegGiftCardThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.<ItemChegGiftCardThemeBinding>inflateInternal(inflater, R.layout.item_cheg_gift_card_theme, root, attachToRoot, component);
    }
}
