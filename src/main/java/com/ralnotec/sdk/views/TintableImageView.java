package com.ralnotec.sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralnotec.sdk.R;

/** An icon that is tinted in the accent colour while selected and grey otherwise. */
public class TintableImageView extends AppCompatImageView {

    public TintableImageView(Context context) {
        super(context);
        applyTint();
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint();
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint();
    }

    /** Flips the selected state and tints to match. */
    public void updateState() {
        setSelected(!isSelected());
        applyTint();
    }

    private void applyTint() {
        setColorFilter(getResources().getColor(isSelected() ? R.color.nu_sdk_tint_selected : R.color.nu_sdk_tint_normal,
                getContext().getTheme()));
    }
}
