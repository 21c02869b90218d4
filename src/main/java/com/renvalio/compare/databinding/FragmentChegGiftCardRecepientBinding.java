/*
 * Holds typed references to the views of a gift-card recipient form and the recipient view model
 * bound to it. The form has a chip group, four EditText inputs each wrapped in a TextInputLayout,
 * a label and a submit button. A subclass finds these views in the inflated layout and passes them
 * to the constructor, and each field is assigned once. The subclass also implements setViewModel,
 * which writes mViewModel, the field getViewModel returns.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.giftcard.CHEGGiftCardRecipientViewModel;

public abstract class FragmentChegGiftCardRecepientBinding extends ViewDataBinding {
    /**
     * Each view field is final and annotated non-null. It is assigned exactly once in the
     * constructor, so replacing a view means inflating a new binding.
     */
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final TextInputLayout fourthInputLayout;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final TextInputLayout thirdInputLayout;

    /**
     * Only the subclass's setViewModel writes this field, and getViewModel reads it back. It stays
     * null until a view model is set.
     */
    @Bindable
    public CHEGGiftCardRecipientViewModel mViewModel;

    /**
     * Views are taken in alphabetical order of their field names. If a view is added, the casts
     * that feed this constructor in the implementation must keep the same order, or views land in
     * the wrong fields or the cast fails.
     */
    public FragmentChegGiftCardRecepientBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup chipGroup, EditText firstInput, TextInputLayout firstInputLayout, EditText fourthInput, TextInputLayout fourthInputLayout, EditText secondInput, TextInputLayout secondInputLayout, TextView secondLabel, Button submitButton, EditText thirdInput, TextInputLayout thirdInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.secondLabel = secondLabel;
        this.submitButton = submitButton;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
    }

    public abstract void setViewModel(@Nullable CHEGGiftCardRecipientViewModel viewModel);

    @Nullable
    public CHEGGiftCardRecipientViewModel getViewModel() {
        // This read takes no lock, unlike the dirty-flag updates in the implementation.
        return mViewModel;
    }
}
