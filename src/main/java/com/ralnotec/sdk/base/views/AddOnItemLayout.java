package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnotec.flight.v1.ItemAttribute;
import com.ralnotec.sdk.R;

import java.util.Map;

/**
 * One add-on of a booking: its name (key) and what it gives (value). A value with a "url" opens
 * that document; "info" set to "true" on either side shows an info mark that can be tapped.
 */
public class AddOnItemLayout extends LinearLayout {

    /** Taps on the add-on's parts. */
    public interface AddOnItemCallBack {
        void keyInfoIconClick();

        void valueInfoIconClick();

        void onValueClicked(String url);
    }

    private final TextView key;
    private final TextView value;
    private final View keyInfo;
    private final View valueInfo;
    private AddOnItemCallBack callBack;
    private String url = "";

    public AddOnItemLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.nu_sdk_add_on_item, this, true);
        key = findViewById(R.id.nu_sdk_add_on_key);
        value = findViewById(R.id.nu_sdk_add_on_value);
        keyInfo = findViewById(R.id.nu_sdk_add_on_key_info);
        valueInfo = findViewById(R.id.nu_sdk_add_on_value_info);
        keyInfo.setOnClickListener(v -> { if (callBack != null) callBack.keyInfoIconClick(); });
        valueInfo.setOnClickListener(v -> { if (callBack != null) callBack.valueInfoIconClick(); });
        value.setOnClickListener(v -> { if (callBack != null) callBack.onValueClicked(url); });
    }

    public void bindData(ItemAttribute addOn) {
        Map<String, String> keyMap = addOn.getKeyMapMap();
        Map<String, String> valueMap = addOn.getValueMapMap();
        key.setText(keyMap.getOrDefault("text", ""));
        value.setText(valueMap.getOrDefault("text", ""));
        url = valueMap.getOrDefault("url", "");
        keyInfo.setVisibility(Boolean.parseBoolean(keyMap.get("info")) ? VISIBLE : GONE);
        valueInfo.setVisibility(Boolean.parseBoolean(valueMap.get("info")) ? VISIBLE : GONE);
    }

    public void setItemListener(AddOnItemCallBack callBack) {
        this.callBack = callBack;
    }
}
