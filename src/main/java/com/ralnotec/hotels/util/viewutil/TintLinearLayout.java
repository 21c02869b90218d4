/*
 * Toggleable row that inflates its own content and flips a selected flag on each click. After each
 * flip, changeTintColor refreshes a tintable image and switches a label between two colour
 * resources according to the flag. Every constructor runs the same init.
 */
package com.ralnotec.hotels.util.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.hotels.R;
import com.ralnotec.sdk.views.TintableImageView;

public class TintLinearLayout extends LinearLayout {

    /**
     * Starts false and changes only on clicks, so the first click selects the row and the second
     * clears it.
     */
    private boolean selected;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.Q, this, true);
        setOnClickListener(view -> toggleSelected(view));
    }

    private void toggleSelected(View view) {
        selected = !selected;
        changeTintColor();
    }

    private void changeTintColor() {
        // Both children are looked up again on each toggle; if either is missing from the inflated
        // layout, the calls below fail with a null pointer.
        TintableImageView tintableImage = (TintableImageView) findViewById(R.id.g0);
        TextView label = (TextView) findViewById(R.id.S2);
        tintableImage.updateState();
        if (selected) {
            label.setTextColor(getResources().getColor(R.color.d));
        } else {
            label.setTextColor(getResources().getColor(R.color.f));
        }
    }

    public TintLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public TintLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TintLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
