/*
 * Holds typed references to the views of a gift-card theme screen and the gift-card view model
 * bound to it. The views are an apply button, a message input, a name input layout, a preview
 * image and a theme RecyclerView. A subclass supplies the views to the constructor and implements
 * setViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.giftcard.CHEGGiftCardViewModel;

public abstract class FragmentChegGiftCardThemeBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final EditText message;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final RecyclerView themeList;

    /**
     * Written only through the subclass's setViewModel, and null until then.
     */
    @Bindable
    public CHEGGiftCardViewModel mViewModel;

    /**
     * Parameters follow the alphabetical order of the field names. The implementation's casts must
     * match that order.
     */
    public FragmentChegGiftCardThemeBinding(Object bindingComponent, View root, int localFieldCount, Button applyButton, EditText message, TextInputLayout nameInputLayout, ImageView previewImage, RecyclerView themeList) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.message = message;
        this.nameInputLayout = nameInputLayout;
        this.previewImage = previewImage;
        this.themeList = themeList;
    }

    public abstract void setViewModel(@Nullable CHEGGiftCardViewModel viewModel);

    @Nullable
    public CHEGGiftCardViewModel getViewModel() {
        return mViewModel;
    }
}
