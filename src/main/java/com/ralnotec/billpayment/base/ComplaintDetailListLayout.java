/*
 * Shows complaint details as key/value rows, with an optional logo. setView flattens an ordered
 * map into two parallel lists, hands them to a ComplaintDetailAdapter on a LinearListView, and
 * loads the logo with Glide when a logo string is given.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.ComplaintDetailAdapter;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ComplaintDetailListLayout extends LinearLayout {
    /**
     * Parallel lists: index i of keyData and index i of valueData form one row. Both lists are
     * created once and reused by every setView call.
     */
    private ArrayList<String> keyData, valueData;
    private LinearListView linearListView;
    private ImageView imgBbpsLogo;

    public ComplaintDetailListLayout(Context context) {
        super(context);
        init(context);
    }

    public ComplaintDetailListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComplaintDetailListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initView(View inflatedView) {
        keyData = new ArrayList<>();
        valueData = new ArrayList<>();
        linearListView = inflatedView.findViewById(R.id.complaintOrderList);
        imgBbpsLogo = inflatedView.findViewById(R.id.imgBbpsLogo);
    }

    /**
     * Clears both lists, then refills them in the map's insertion order. For example,
     * {"Ticket":"A1","Status":"Open"} gives keys [Ticket, Status] and values [A1, Open].
     */
    private void setDataInLIst(LinkedHashMap<String, String> orderAttributesMap) {
        keyData.clear();
        valueData.clear();
        for (Map.Entry<String, String> entry : orderAttributesMap.entrySet()) {
            keyData.add(entry.getKey());
            valueData.add(entry.getValue());
        }
    }

    public void init(Context context) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.nu_complaint_detail_list_layout, this, true);
        initView(inflatedView);
    }

    /**
     * Builds a new adapter on each call over the same list objects. An empty logo string hides the
     * image; any other value is loaded by Glide into it.
     */
    public void setView(LinkedHashMap<String, String> complaintMap, String complainLogo) {
        setDataInLIst(complaintMap);
        ComplaintDetailAdapter complaintDetailAdapter = new ComplaintDetailAdapter(keyData, valueData);
        linearListView.setAdapter(complaintDetailAdapter);
        if (!complainLogo.isEmpty()) {
            ViewUtils.setVisible(imgBbpsLogo);
            Glide.with(getContext()).load(complainLogo).into(imgBbpsLogo);
        } else
            ViewUtils.setGone(imgBbpsLogo);
    }
}
