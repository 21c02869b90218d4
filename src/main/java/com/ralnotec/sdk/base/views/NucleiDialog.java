package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnotec.sdk.R;

/**
 * A blocking progress overlay laid over a screen's whole window: a loader (the partner's image
 * over a spinner) and an optional text.
 */
public class NucleiDialog extends FrameLayout {

    public final LoaderView progressBar;
    private final TextView loaderText;
    private final ViewGroup root;

    private NucleiDialog(Context context, ViewGroup root) {
        super(context);
        this.root = root;
        LayoutInflater.from(context).inflate(R.layout.nu_sdk_progress_dialog, this, true);
        progressBar = findViewById(R.id.nu_sdk_loader);
        loaderText = findViewById(R.id.nu_sdk_loader_text);
        setClickable(true);
    }

    /** An overlay for the window that holds the given view. */
    public static NucleiDialog create(View anyView) {
        ViewGroup root = (ViewGroup) anyView.getRootView();
        return new NucleiDialog(anyView.getContext(), root);
    }

    public void setLoaderText(String text) {
        loaderText.setText(text);
    }

    public void showLoaderText() {
        loaderText.setVisibility(View.VISIBLE);
    }

    public void show() {
        if (getParent() == null) {
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getParent() != null) {
            root.removeView(this);
        }
    }

    /** The loader: an image above a spinner. */
    public static class LoaderView extends LinearLayout {

        public LoaderView(Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
        }

        /** Only the spinner, without the image. */
        public void setNoLoaderImage() {
            ImageView image = findViewById(R.id.nu_sdk_loader_image);
            image.setVisibility(View.GONE);
        }
    }
}
