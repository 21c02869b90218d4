/*
 * Image view that loads a picture from a URL given as a layout attribute. Every constructor calls
 * init, which reads that string attribute and passes it to displayImageFromUrl, which hands it to
 * ImageUtils together with a placeholder drawable.
 */
package com.ralnotec.hotels.util.viewutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.example.hotels.R;
import com.ralnotec.sdk.utilities.ImageUtils;

public class NetworkImageView extends ImageView {

    public NetworkImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NetworkImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NetworkImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The code-only constructor passes null attributes and style 0, so only the theme could
        // supply the URL there.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.k, defStyle, 0);
        String src = attributes.getString(R.styleable.l);
        // The string is read before the TypedArray is recycled, because a recycled TypedArray must
        // not be read again.
        attributes.recycle();
        displayImageFromUrl(src);
    }

    private void displayImageFromUrl(String imageUrl) {
        // A null or empty URL leaves the image untouched and starts no load.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageUtils.loadImageWithImagePlaceholder(this, imageUrl, R.drawable.q);
    }
}
