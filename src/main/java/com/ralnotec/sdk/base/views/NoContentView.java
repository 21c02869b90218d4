/*
 * Shows an image, a title and an optional subtitle when a screen has nothing to list. It inflates
 * its layout into itself, and one setter fills all three parts.
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnotec.sdk.R;

/** What a screen shows when it has nothing to list: an image, a title and a subtitle. */
public class NoContentView extends LinearLayout {

    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;

    public NoContentView(Context context) {
        this(context, null);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this layout, so findViewById
        // below finds them.
        LayoutInflater.from(context).inflate(R.layout.nu_sdk_no_content_view, this, true);
        image = findViewById(R.id.nu_sdk_no_content_image);
        title = findViewById(R.id.nu_sdk_no_content_title);
        subtitle = findViewById(R.id.nu_sdk_no_content_subtitle);
    }

    /** An empty subtitle is not shown. */
    public void setNoContentType(int imageId, String titleText, String subtitleText) {
        image.setImageResource(imageId);
        title.setText(titleText);
        subtitle.setText(subtitleText);
        // A null subtitle is hidden as well as an empty one. GONE also removes its space from the
        // layout.
        subtitle.setVisibility(subtitleText == null || subtitleText.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
