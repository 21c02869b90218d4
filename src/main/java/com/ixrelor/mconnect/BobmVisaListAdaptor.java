/*
 * Feeds a card list in which position 0 is a header showing the card count and every later
 * position is a card row. A card row's buttons depend on whether the card is registered. Each
 * button sends its action and the row's joined card value to the host activity through
 * ListViewInterface. The list is stored by reference, so the caller's later changes appear after a
 * data-set notification.
 */
package com.ixrelor.mconnect;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelor.mconnect.common.ListViewInterface;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The mVisa card list: row 0 holds only COUNT, the others a card (ACCOUNT_NUMBER, CARD_NUMBER,
 * CARD_NAME, MASK_CARD_NUMBER, CTYPE and CARD_TYPE, the registered flag Y/N). A card not yet
 * registered offers REGISTER; a registered one DEREGISTER and PAYMENT. The action goes to the
 * listener with the row's "@@@"-joined account, number, name, masked number and type.
 */
public class BobmVisaListAdaptor extends BaseAdapter {

    public final Activity activity;
    public final ArrayList<HashMap<String, String>> cards;
    public final ListViewInterface listener;

    /**
     * The third argument is cast to ListViewInterface here, so an activity that does not implement
     * it fails at construction.
     */
    public BobmVisaListAdaptor(Activity activity, ArrayList<HashMap<String, String>> cards, Activity listener) {
        this.activity = activity;
        this.cards = cards;
        this.listener = (ListViewInterface) listener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep recycling apart, so the convertView offered for position 0 is a
        // header TextView and never a card row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header row must sit at index 0; an empty list shows nothing, since getCount returns
        // 0.
        HashMap<String, String> card = cards.get(position);
        if (position == 0) {
            TextView header = convertView != null ? (TextView) convertView
                    : (TextView) LayoutInflater.from(activity).inflate(R.layout.dialogbox_selection, parent, false);
            header.setText(activity.getString(R.string.mc_visa_cards_count, card.get("COUNT")));
            return header;
        }
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.bobm_visa_list_row, parent, false);
        ((TextView) row.findViewById(R.id.mc_card_name)).setText(card.get("CARD_NAME"));
        ((TextView) row.findViewById(R.id.mc_card_number)).setText(card.get("MASK_CARD_NUMBER") + "  " + card.get("CTYPE"));
        ((TextView) row.findViewById(R.id.mc_card_account)).setText(card.get("ACCOUNT_NUMBER"));
        // Any value other than Y or y, including a missing CARD_TYPE, counts as not registered.
        boolean registered = "Y".equalsIgnoreCase(card.get("CARD_TYPE"));
        // For example, account 1234, number C1, name A B, mask XX11 and type DEBIT give
        // 1234@@@C1@@@A B@@@XX11@@@DEBIT; a missing key joins in as null.
        String value = card.get("ACCOUNT_NUMBER") + "@@@" + card.get("CARD_NUMBER") + "@@@" + card.get("CARD_NAME")
                + "@@@" + card.get("MASK_CARD_NUMBER") + "@@@" + card.get("CTYPE");
        action(row, R.id.mc_register, !registered, "REGISTER", value);
        action(row, R.id.mc_deregister, registered, "DEREGISTER", value);
        action(row, R.id.mc_pay, registered, "PAYMENT", value);
        return row;
    }

    private void action(View row, int id, boolean shown, String action, String value) {
        View button = row.findViewById(id);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Visibility and listener are reset on every bind because rows are recycled; the lambda
        // captures this row's value.
        button.setOnClickListener(view -> listener.onListItemAction(action, value));
    }
}
