/*
 * Shows authenticator choices in a list view with a text filter over their names. Two lists are
 * kept: originalList does not change after construction, while itemsCloned holds the rows
 * currently shown. filter rebuilds itemsCloned from originalList and refreshes, so getItem
 * positions always refer to the filtered rows.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gonuclei.billpayments.v1.messages.MultiValueObject;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.viewholder.SelectAuthenticatorDataViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectAuthenticatorDataAdapter extends BaseAdapter {

    private List<MultiValueObject> itemsCloned = new ArrayList<>();
    private List<MultiValueObject> originalList = new ArrayList<>();

    public SelectAuthenticatorDataAdapter(List<MultiValueObject> items) {
        itemsCloned.addAll(items);
        originalList.addAll(items);
    }

    @Override
    public int getCount() {
        return itemsCloned.size();
    }

    @Override
    public MultiValueObject getItem(int position) {
        return itemsCloned.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        SelectAuthenticatorDataViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(R.layout.layout_authenticator_list_item, viewGroup, false);
            viewHolder = new SelectAuthenticatorDataViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectAuthenticatorDataViewHolder) convertView.getTag();
        }

        MultiValueObject billers = itemsCloned.get(position);
        viewHolder.bindData(billers);
        return convertView;
    }

    /**
     * Matching is a case-insensitive substring test in the default locale: "ele" keeps
     * "Electricity" and "Telephone" but drops "Water". An empty string restores every item; a null
     * string throws before the list is touched.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        itemsCloned.clear();
        if (charText.length() == 0) {
            itemsCloned.addAll(originalList);
        } else {
            for (MultiValueObject item : originalList) {
                String text = item.getName();
                if (isValueMatch(charText, text)) {
                    itemsCloned.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the item's name is compared; its other fields play no part in the match.
     */
    private boolean isValueMatch(String charText, String text) {
        return text.toLowerCase(Locale.getDefault()).contains(charText);
    }
}
