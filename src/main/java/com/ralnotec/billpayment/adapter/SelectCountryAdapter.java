/*
 * Backs a searchable country list view. The constructor copies the countries into a full list and
 * a shown list, and filter rebuilds the shown list from the full one. getCount, getItem and
 * getView read only the shown list, so positions always refer to the current filtered result.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gonuclei.billpayments.v1.messages.Country;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.viewholder.SelectCountryViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Select Country Adapter for maintaining list in the country section
 */
public class SelectCountryAdapter extends BaseAdapter {

    /**
     * The list currently shown; filter clears and refills it, while originalList keeps what the
     * constructor copied in.
     */
    private List<Country> countriesCloned = new ArrayList<>();
    private List<Country> originalList = new ArrayList<>();

    public SelectCountryAdapter(List<Country> countries) {
        countriesCloned.addAll(countries);
        originalList.addAll(countries);
    }

    /**
     * Checking whether the country name or code contains the search string
     *
     * @param value search string
     * @param country object
     * @return boolean for the search match
     */
    private boolean isValueMatch(String value, Country country) {
        // filter has already lowercased the search text, so only the name is lowercased here. For
        // example "ind" matches the name "India". The code is matched as text, so "9" matches any
        // code whose digits contain 9.
        return country.getName().toLowerCase(Locale.getDefault()).contains(value) ||
                String.valueOf(country.getCode()).contains(value);
    }

    public void filter(String value) {
        value = value.toLowerCase(Locale.getDefault());
        countriesCloned.clear();
        // An empty search restores every country in its original order, and a null search would
        // throw at the lowercasing above.
        if (value.length() == 0) {
            countriesCloned.addAll(originalList);
        } else {
            for (Country country : originalList) {
                if (isValueMatch(value, country)) {
                    countriesCloned.add(country);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countriesCloned.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectCountryViewHolder holder;
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.layout_country_item, parent, false);
            holder = new SelectCountryViewHolder(view);
            view.setTag(holder);
        } else {
            // Reuses the holder stored in a recycled row's tag instead of looking up its child
            // views again.
            holder = (SelectCountryViewHolder) view.getTag();
        }

        holder.bindData(countriesCloned.get(position), parent.getContext());
        return view;
    }

    @Override
    public Country getItem(int position) {
        return countriesCloned.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so the same country can get a different id after
        // each filter.
        return position;
    }
}
