/*
 * Shows a dialog-style panel with a title, a description, two action buttons and a close icon, and
 * forwards taps to a DialogLayoutCallBack. init inflates the layout, finds the views and routes
 * each click to a private handler. Each handler calls the listener only if one has been set.
 * setDialogTitleDescriptionCTAText fills all four texts in one call, and hideCta2 removes the
 * second button.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnotec.billpayment.R;

public class DialogViewLayout extends RelativeLayout {
    private Button btnCTA1, btnCTA2;
    private TextView txtTitle, txtDescription;
    private RelativeLayout dialogContainer;
    private ImageView imgClose;
    /**
     * Null until setDialogListener is called; every tap handler checks for null, so taps before
     * then do nothing.
     */
    private DialogLayoutCallBack listener;

    public DialogViewLayout(Context context) {
        super(context);
        init(context);
    }

    public DialogViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DialogViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void onDialogContainerClicked(View view) {
        doNothing();
    }

    private void onImageCloseClicked(View view) {
        onImgCloseIconClick();
    }

    private void onButtonCta1Clicked(View view) {
        onCTA1Click();
    }

    private void onButtonCta2Clicked(View view) {
        onCTA2Click();
    }

    private void initView(View view) {
        dialogContainer = view.findViewById(R.id.dialog_container);
        txtTitle = view.findViewById(R.id.tv_title);
        txtDescription = view.findViewById(R.id.tv_description);
        btnCTA1 = view.findViewById(R.id.btn_dialog_1);
        btnCTA2 = view.findViewById(R.id.btn_dialog_2);
        imgClose = view.findViewById(R.id.close_dialog);
    }

    private void onCTA1Click() {
        if (listener != null) {
            listener.btnCta1Click();
        }
    }

    private void onCTA2Click() {
        if (listener != null) {
            listener.btnCta2Click();
        }
    }

    private void onImgCloseIconClick() {
        if (listener != null) {
            listener.closeImageClick();
        }
    }

    /**
     * Must run after initView, because it attaches to the views found there.
     */
    private void setClickListener() {
        dialogContainer.setOnClickListener(this::onDialogContainerClicked);
        imgClose.setOnClickListener(this::onImageCloseClicked);
        btnCTA1.setOnClickListener(this::onButtonCta1Clicked);
        btnCTA2.setOnClickListener(this::onButtonCta2Clicked);
    }

    /**
     * GONE, not INVISIBLE, so the hidden button takes no space in the layout.
     */
    public void hideCta2() {
        btnCTA2.setVisibility(GONE);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, this, true);
        initView(view);
        setClickListener();
    }

    // Consumes clicks on the dialog container so they don't reach views behind it
    private void doNothing() {
    }

    public void setDialogListener(DialogLayoutCallBack listener) {
        this.listener = listener;
    }

    /**
     * Sets both button labels even if the second button is hidden later; hiding it is a separate
     * call to hideCta2.
     */
    public void setDialogTitleDescriptionCTAText(String title, String description, String cta1Label, String cta2Label) {
        txtTitle.setText(title);
        txtDescription.setText(description);
        btnCTA1.setText(cta1Label);
        btnCTA2.setText(cta2Label);
    }

    /**
     * One callback per tap target: the two buttons and the close icon.
     */
    public interface DialogLayoutCallBack {
        void btnCta1Click();

        void btnCta2Click();

        void closeImageClick();
    }
}
