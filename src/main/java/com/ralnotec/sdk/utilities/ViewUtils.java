package com.ralnotec.sdk.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** Puts a (vector) drawable at the start of the text. */
    public static void setSrcCompatLeft(TextView textView, Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /** Puts a (vector) drawable at the end of the text. */
    public static void setSrcCompatRight(TextView textView, Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
