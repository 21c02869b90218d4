/*
 * A strip that shows a ticket partner's logo. It starts hidden and becomes visible only when
 * initData receives a non-empty logo URL, which Glide then loads. When a click listener is also
 * passed, a down arrow tinted with the theme's primary color appears and taps on the clickable
 * area call the listener. Nothing in the class hides the strip again once it has been shown.
 */
package com.ralnotec.flights.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralnotec.flights.R;
import com.ralnotec.flights.util.ViewUtils;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

public class FlightsTicketSoldByView extends LinearLayout {


    private ImageView ivPartnerLogo;

    public FlightsTicketSoldByView(Context context) {
        super(context);
        init(context);
    }

    public FlightsTicketSoldByView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlightsTicketSoldByView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.nu_flights_ticket_soldby_view, this, true);
        ivPartnerLogo = view.findViewById(R.id.iv_partner);
        // Hidden until initData receives a logo.
        ViewUtils.setVisibility(this, View.GONE);
    }

    private void setPartnerLogImage(String partnerUrl) {
        Glide.with(ivPartnerLogo.getContext())
                .load(partnerUrl)
                .into(ivPartnerLogo);

    }

    private void setupDownArrowAsPerThemeColor() {
        ImageView ivArrow = findViewById(R.id.iv_arrow_down);
        // The drawable comes from the application context but is tinted with colorPrimary resolved
        // from the arrow's own context, so it follows the screen's theme.
        ivArrow.setImageDrawable(ContextCompat.getDrawable(NucleiApplication.getInstanceContext(), R.drawable.nu_ic_down_arrow));
        AndroidUtilities.changeDrawableColor(ivArrow.getDrawable(), AndroidUtilities.getColor(R.attr.colorPrimary, ivArrow.getContext()));
        ViewUtils.setVisibility(ivArrow, View.VISIBLE);
    }

    public void initData(@Nullable String partnerLogo) {
        // A null or empty URL leaves visibility and the image unchanged.
        if (!TextUtils.isEmpty(partnerLogo)) {
            ViewUtils.setVisibility(this, View.VISIBLE);
            setPartnerLogImage(partnerLogo);
        }
    }

    public void initData(@Nullable String partnerLogo, @Nullable PartnerLogoClickListener partnerLogoClickListener) {
        if (!TextUtils.isEmpty(partnerLogo)) {
            ViewUtils.setVisibility(this, View.VISIBLE);
            setPartnerLogImage(partnerLogo);
            // The arrow and click handler are added only when a listener is supplied; calling the
            // one-argument overload later does not remove a listener set earlier.
            if (CommonUtil.isNonNull(partnerLogoClickListener)) {
                setupDownArrowAsPerThemeColor();
                // The lambda captures the listener passed in this call; the listener, not this
                // view, decides what the tap does.
                findViewById(R.id.ll_clickable_area).setOnClickListener(v -> partnerLogoClickListener.onPartnerLogoClick());
            }

        }
    }

    public interface PartnerLogoClickListener {
        void onPartnerLogoClick();
    }
}
