/*
 * A RelativeLayout that shows a sample bill image with a title, a close icon, a loading spinner
 * and a fallback layout for failed loads. init inflates the layout into this view, looks up its
 * children and wires the clicks. setSampleBillImgUrl starts a Glide load whose listener hides the
 * spinner when the load ends and shows the fallback only if it fails. Close taps go to the
 * SampleBillLayoutCallBack set through setListener.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.NucleiApplication;

public class SampleBillDialogLayout extends RelativeLayout {

    /**
     * This container gets a click listener that does nothing, which makes it clickable so taps
     * inside the dialog area are consumed there rather than passed to the parent.
     */
    private RelativeLayout dialogContainer;

    private TextView tvTitle;

    private ImageView imgSampleBill;
    private ImageView imgCloseDialog;
    private ProgressBar imgLoaderProgressBar;
    private LinearLayout noImageLoadLayout;


    private SampleBillLayoutCallBack listener;

    public SampleBillDialogLayout(Context context) {
        super(context);
        init(context);
    }

    public SampleBillDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SampleBillDialogLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View baseView = LayoutInflater.from(context).inflate(R.layout.layout_sample_bill,
                SampleBillDialogLayout.this, true);
        initView(baseView);
        setClickListeners();
    }

    private void initView(View baseView) {
        dialogContainer = baseView.findViewById(R.id.dialog_container);
        tvTitle = baseView.findViewById(R.id.tv_title);
        imgSampleBill = baseView.findViewById(R.id.imgSampleBill);
        // These lookups use this view instead of baseView; because inflate with attachToRoot true
        // returns the root, both search the same view tree.
        imgCloseDialog = findViewById(R.id.img_close_dialog);
        imgLoaderProgressBar = findViewById(R.id.loadImageProgressBar);
        noImageLoadLayout = findViewById(R.id.noSampleBillLoaderLayout);
    }

    private void handleDialogContainerClick(View view) {
        doNothing();
    }

    private void handleCloseIconClick(View view) {
        onImgCloseIconClick();
    }

    private void doNothing() {
        //Do Nothing
    }

    /**
     * A close tap before setListener has been called is ignored.
     */
    private void onImgCloseIconClick() {
        if (listener != null) {
            listener.closeImageClick();
        }
    }

    private void setClickListeners() {
        dialogContainer.setOnClickListener(this::handleDialogContainerClick);
        imgCloseDialog.setOnClickListener(this::handleCloseIconClick);
    }

    public void setListener(SampleBillLayoutCallBack sampleBillLayoutCallBack) {
        this.listener = sampleBillLayoutCallBack;
    }

    public interface SampleBillLayoutCallBack {
        void closeImageClick();
    }

    public void setSampleBillImgUrl(String sampleBillImgUrl) {
        // The request is bound to the screen hosting this view, so it is cancelled when that
        // screen goes away.
        Glide.with(this)
                .load(sampleBillImgUrl)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target target, boolean isFirstResource) {
                        imgLoaderProgressBar.setVisibility(View.GONE);
                        noImageLoadLayout.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on with its default failure handling on
                        // the target after the spinner is hidden and the fallback layout is shown.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        imgLoaderProgressBar.setVisibility(View.GONE);
                        // Returning false lets Glide place the loaded image into imgSampleBill;
                        // returning true would tell Glide the listener had handled it, and the
                        // ImageView would stay empty.
                        return false;
                    }
                })
                .into(imgSampleBill);
    }
}
