/*
 * Draws a two-step complaint timeline for OrderTimelineView. setView always adds a "ticket
 * submitted" step first and then a second step labelled with the given status text. Each step is
 * an ItemAttribute carrying a state label and an icon id.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bizdirect.commonservice.proto.messages.ItemAttribute;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.base.views.OrderTimelineView;

import java.util.ArrayList;
import java.util.List;

public class ComplaintStatusLayout extends LinearLayout {
    private OrderTimelineView orderTimelineView;
    /**
     * Attribute keys that give each timeline step its label and its icon id.
     */
    private static final String KEY_STATE = "state";
    private static final String KEY_ICON_ID = "icon_id";
    /**
     * Matched as a case-sensitive substring of the status: "closed" matches and "Closed" does not.
     */
    private static final String CLOSE = "close";

    public ComplaintStatusLayout(Context context) {
        super(context);
        init(context);
    }

    public ComplaintStatusLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComplaintStatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initView(View inflatedView) {
        orderTimelineView = inflatedView.findViewById(R.id.complaintOrderStatus);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.nu_complaint_status_layout, this, true);
        initView(view);
    }

    /**
     * Both branches label the second step with the status; only the icon id differs. For "closed"
     * the list is [submitted/1, closed/1], and for "in progress" it is [submitted/1, in
     * progress/2].
     */
    public void setView(String status) {
        List<ItemAttribute> complaintStateAttrList = new ArrayList<>();
        ItemAttribute.Builder ticketSubmitAttribute = ItemAttribute.newBuilder();
        ticketSubmitAttribute.putAttribute(KEY_STATE, getContext().getString(R.string.nu_ticket_submited_label));
        ticketSubmitAttribute.putAttribute(KEY_ICON_ID, "1");
        complaintStateAttrList.add(ticketSubmitAttribute.build());
        if (status.contains(CLOSE)) {
            ItemAttribute.Builder ticketCloseAttribute = ItemAttribute.newBuilder();
            ticketCloseAttribute.putAttribute(KEY_STATE, status);
            ticketCloseAttribute.putAttribute(KEY_ICON_ID, "1");
            complaintStateAttrList.add(ticketCloseAttribute.build());
        } else {
            ItemAttribute.Builder ticketCloseAttribute = ItemAttribute.newBuilder();
            ticketCloseAttribute.putAttribute(KEY_STATE, status);
            ticketCloseAttribute.putAttribute(KEY_ICON_ID, "2");
            complaintStateAttrList.add(ticketCloseAttribute.build());
        }
        orderTimelineView.setViews(complaintStateAttrList);
    }
}
