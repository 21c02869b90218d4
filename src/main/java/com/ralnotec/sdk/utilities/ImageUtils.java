/*
 * Starts Glide loads of a server address into an ImageView, tied to the view's context, and shows
 * one placeholder both while loading and when the load fails. The placeholder is either a drawable
 * resource or a flat ColorDrawable built from the given colour.
 */
package com.ralnotec.sdk.utilities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images from the servers into views, with a placeholder until they arrive or on failure. */
public final class ImageUtils {

    /**
     * Parsed once when the class loads; callers read it through getPlaceHolderDefaultColor to hand
     * to the colour variant.
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#E0E0E0");

    private ImageUtils() {
    }

    public static int getPlaceHolderDefaultColor() {
        return PLACEHOLDER_COLOR;
    }

    public static void loadImageWithImagePlaceholder(ImageView imageView, String url, int placeholderId) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholderId)
                .error(placeholderId)
                .into(imageView);
    }

    public static void loadImageWithColorPlaceholder(ImageView imageView, String url, int color) {
        ColorDrawable placeholder = new ColorDrawable(color);
        Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
