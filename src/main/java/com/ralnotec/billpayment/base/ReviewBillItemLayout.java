package com.ralnotec.billpayment.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gonuclei.billpayments.v1.messages.ItemAttribute;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.utilities.Logger;

import java.util.Map;

public class ReviewBillItemLayout extends LinearLayout {
    public interface FetchBillItemCallBack {
        void keyInfoIconClick();

        void valueInfoIconClick();
    }

    private static final String TAG = ReviewBillItemLayout.class.getSimpleName();

    //keys of the attribute maps
    private static final String KEY_TEXT = "text";
    public static final String KEY_FONT_COLOR = "font_color";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_BG = "bg";

    private TextView tvFetchBillKey;
    private TextView tvFetchBillValue;
    private ImageView imgFetchBillKey;
    private ImageView imgFetchBillValue;
    private LinearLayout llBaseLayout;
    private View itemKey;
    private View itemValue;

    private FetchBillItemCallBack listener;

    public ReviewBillItemLayout(Context context) {
        super(context);
        init(context);
    }

    public ReviewBillItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReviewBillItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View baseView = LayoutInflater.from(context).inflate(R.layout.layout_review_order_item,
                ReviewBillItemLayout.this, true);
        initView(baseView);
        setClickListener();
    }

    private void initView(View baseView) {
        itemKey = baseView.findViewById(R.id.item_key);
        tvFetchBillKey = itemKey.findViewById(R.id.tv_key);
        imgFetchBillKey = itemKey.findViewById(R.id.img_icon);

        itemValue = baseView.findViewById(R.id.item_value);
        // Both halves share one included layout, so tv_key and img_icon are looked up inside each
        // container. Looking them up from baseView would return the key's views twice.
        tvFetchBillValue = itemValue.findViewById(R.id.tv_key);
        imgFetchBillValue = itemValue.findViewById(R.id.img_icon);

        llBaseLayout = baseView.findViewById(R.id.ll_fetch_bill_item);
        // The value text is aligned to the end so it sits opposite the key.
        tvFetchBillValue.setGravity(Gravity.END);
    }

    private void handleKeyInfoIconClick(View v) {
        onKeyInfoIconClick();
    }

    private void handleValueInfoIconClick(View v) {
        onValueInfoIconClick();
    }

    /**
     * This method calls the listener when the key info icon is clicked
     */
    private void onKeyInfoIconClick() {
        // With no listener attached, the click is ignored.
        if (listener != null) {
            listener.keyInfoIconClick();
        }
    }

    /**
     * This method calls the listener when the value info icon is clicked
     */
    private void onValueInfoIconClick() {
        if (listener != null) {
            listener.valueInfoIconClick();
        }
    }

    private void populateKey(Map<String, String> keyMap) {
        // A missing map entry or a bad number or colour throws here. The catch only logs, so steps
        // before the failure stay applied. For example, without font_size the text is set but the
        // colour and background keep their old values.
        try {
            tvFetchBillKey.setText(keyMap.get(KEY_TEXT));
            // setTextSize(float) uses scaled pixels, so "14" gives 14sp text.
            tvFetchBillKey.setTextSize(Float.parseFloat(keyMap.get(KEY_FONT_SIZE)));
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, and throws on
            // anything else.
            tvFetchBillKey.setTextColor(Color.parseColor(keyMap.get(KEY_FONT_COLOR)));
            // The row background is taken only from the key map. Any bg entry in the value map is
            // ignored.
            setItemBackground(keyMap.get(KEY_BG));
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    private void populateValue(Map<String, String> valueMap) {
        try {
            tvFetchBillValue.setText(valueMap.get(KEY_TEXT));
            tvFetchBillValue.setTextSize(Float.parseFloat(valueMap.get(KEY_FONT_SIZE)));
            tvFetchBillValue.setTextColor(Color.parseColor(valueMap.get(KEY_FONT_COLOR)));
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * this method sets the click listener on item's key info icon and value info icon
     */
    private void setClickListener() {
        imgFetchBillKey.setOnClickListener(this::handleKeyInfoIconClick);
        imgFetchBillValue.setOnClickListener(this::handleValueInfoIconClick);
    }

    /**
     * This method sets the background color of item.
     */
    private void setItemBackground(String bgColor) {
        llBaseLayout.setBackgroundColor(Color.parseColor(bgColor));
    }

    /**
     * this method populates the layout with data
     */
    public void bindData(String key, String value) {
        // Only the texts change. Font size, colour and background keep whatever was applied
        // earlier.
        tvFetchBillKey.setText(key);
        tvFetchBillValue.setText(value);
    }

    /**
     * this method populates the layout with data
     */
    public void bindData(ItemAttribute attributeMaps) {
        populateKey(attributeMaps.getKeyMap());
        populateValue(attributeMaps.getValueMap());
    }

    /**
     * this method sets the color of item's key
     */
    public void setItemKeyTextColor(String fontColor) {
        // This call has no try block, so an unparsable colour throws IllegalArgumentException to
        // the caller.
        tvFetchBillKey.setTextColor(Color.parseColor(fontColor));
    }

    /**
     * This method is used to attach the callback listener to this class.
     */
    public void setItemListener(FetchBillItemCallBack fetchBillItemCallBack) {
        this.listener = fetchBillItemCallBack;
    }

    /**
     * This method shows the visibility of key info icon.
     */
    public void showKeyInfoIcon() {
        // Nothing in this class hides the icons again once they are shown.
        imgFetchBillKey.setVisibility(View.VISIBLE);
    }

    /**
     * This method shows the visibility of value info icon.
     */
    public void showValueInfoIcon() {
        imgFetchBillValue.setVisibility(View.VISIBLE);
    }
}
