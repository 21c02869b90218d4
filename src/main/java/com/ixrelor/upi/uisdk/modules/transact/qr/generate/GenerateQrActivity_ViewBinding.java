/*
 * Binds and releases the view fields of GenerateQrActivity in the ButterKnife style. The
 * constructor first lets BaseActivity_ViewBinding bind its own fields. It then looks up each of
 * the eleven views by id with Utils.findRequiredViewAsType, which fails if a view is missing or of
 * another type. unbind nulls the same eleven fields and then calls super.unbind, and calling it a
 * second time throws.
 */
package com.ixrelor.upi.uisdk.modules.transact.qr.generate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixrelor.upi.uisdk.R;
import com.ixrelor.upi.uisdk.common.BaseActivity_ViewBinding;

/**
 * This class provides all view bindings for
 * {@link GenerateQrActivity} view elements
 * <p> extends {@link BaseActivity_ViewBinding}
 *
 */

public class GenerateQrActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private GenerateQrActivity target;

    @UiThread
    public GenerateQrActivity_ViewBinding(GenerateQrActivity target, View source) {
        super(target, source);

        this.target = target;

        // The description string names the field, so a failed lookup reports which binding broke.
        target.selfVpaTextView = Utils.findRequiredViewAsType(source, R.id.selfVpaTextView, "field 'selfVpaTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
        target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qrImageView, "field 'qrImageView'", ImageView.class);
        target.submitImageView = Utils.findRequiredViewAsType(source, R.id.submitImageView, "field 'submitImageView'", Button.class);
        target.qrImageLinearLayout = Utils.findRequiredViewAsType(source, R.id.qrImageLinearLayout, "field 'qrImageLinearLayout'", LinearLayout.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.homeImageView = Utils.findRequiredViewAsType(source, R.id.homeImageView, "field 'homeImageView'", ImageView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.logOutImageView = Utils.findRequiredViewAsType(source, R.id.logOutImageView, "field 'logOutImageView'", ImageView.class);
        target.downloadImageView = Utils.findRequiredViewAsType(source, R.id.downloadImageView, "field 'downloadImageView'", ImageView.class);
        target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GenerateQrActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes any second unbind hit the IllegalStateException
        // above.
        this.target = null;

        target.selfVpaTextView = null;
        target.amountTextView = null;
        target.qrImageView = null;
        target.submitImageView = null;
        target.qrImageLinearLayout = null;
        target.nameTextView = null;
        target.homeImageView = null;
        target.backImageView = null;
        target.logOutImageView = null;
        target.downloadImageView = null;
        target.shareImageView = null;

        // The base class is released last, the reverse of the constructor, which binds it first.
        super.unbind();
    }
}
