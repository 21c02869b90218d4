/*
 * Renders one key/value attribute row whose look comes from the item's two string maps. bindData
 * first hides the divider. It then either shows the divider, when the key map marks "divider" as
 * true, or styles the key view from the key map. The value map styles the value view
 * independently. populateKeyItem and populateValueItem apply the same recognised entries, each to
 * its own text view.
 */
package com.ralnotec.flights.viewholder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.ItemAttribute;
import com.ralnotec.flights.databinding.NuItemAttributeItemBinding;
import com.ralnotec.sdk.base.orderdetail.grpc.utils.OrderDetailUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.Map;
import java.util.Objects;

/**
 * A key/value row styled by string maps from the server. Each recognised map entry sets one view
 * property; an absent entry leaves that property as it was, except that the divider is hidden
 * unless requested.
 */
public class ItemAttributeViewHolder extends RecyclerView.ViewHolder {
    private NuItemAttributeItemBinding binding;

    public ItemAttributeViewHolder(@NonNull NuItemAttributeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindData(ItemAttribute itemAttribute, int position) {
        // Hiding first matters because holders are recycled: a row that once showed a divider
        // would otherwise keep it.
        ViewUtils.setVisibility(binding.divider, View.GONE);
        if (!itemAttribute.getKeyMapMap().isEmpty()) {
            // Only "true", in any letter case, counts. A divider row skips key styling entirely,
            // while its value map is still applied.
            if (itemAttribute.getKeyMapMap().containsKey("divider") &&
                    Boolean.parseBoolean(itemAttribute.getKeyMapMap().get("divider"))) {
                showDivider();
            } else {
                populateKeyItem(itemAttribute.getKeyMapMap());
            }
        }
        if (!itemAttribute.getValueMapMap().isEmpty()) {
            populateValueItem(itemAttribute.getValueMapMap());
        }
    }

    private void showDivider() {
        ViewUtils.setVisibility(binding.divider, View.VISIBLE);
    }

    private void populateValueItem(Map<String, String> map) {
        ViewUtils.setVisibility(binding.itemValue, View.VISIBLE);
        if (map.containsKey("text")) {
            binding.itemValue.setText(map.get("text"));
        }
        if (map.containsKey("bg")) {
            // Color.parseColor expects forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything it cannot parse.
            binding.itemValue.setBackgroundColor(Color.parseColor(map.get("bg")));
        }

        if (map.containsKey("font_color")) {
            binding.itemValue.setTextColor(Color.parseColor(map.get("font_color")));
        }
        if (map.containsKey("font_size")) {
            // The size is a whole number of scaled pixels, so "14" gives 14sp; a decimal such as
            // "14.5" throws NumberFormatException.
            binding.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(map.get("font_size")));
        }

        // Padding is set only when all four sides are given, and a partial set is ignored. The
        // values are raw pixels passed to setPadding in start, top, end, bottom order.
        if (map.containsKey("padding_bottom") &&
                map.containsKey("padding_end") &&
                map.containsKey("padding_start") &&
                map.containsKey("padding_top")) {
            binding.itemValue.setPadding(Integer.parseInt(Objects.requireNonNull(map.get("padding_start"))),
                    Integer.parseInt(Objects.requireNonNull(map.get("padding_top"))),
                    Integer.parseInt(Objects.requireNonNull(map.get("padding_end"))),
                    Integer.parseInt(Objects.requireNonNull(map.get("padding_bottom"))));
        }
        // The font name is passed unchanged to OrderDetailUtils.setFontType.
        if (map.containsKey("font_type"))
            OrderDetailUtils.setFontType(binding.itemValue, Objects.requireNonNull(map.get("font_type")));
    }

    private void populateKeyItem(Map<String, String> map) {
        // Mirrors populateValueItem entry for entry, applied to the key view instead.
        ViewUtils.setVisibility(binding.itemKey, View.VISIBLE);
        if (map.containsKey("text")) {
            binding.itemKey.setText(map.get("text"));
        }
        if (map.containsKey("bg")) {
            binding.itemKey.setBackgroundColor(Color.parseColor(map.get("bg")));
        }

        if (map.containsKey("font_color")) {
            binding.itemKey.setTextColor(Color.parseColor(map.get("font_color")));
        }
        if (map.containsKey("font_size")) {
            binding.itemKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(map.get("font_size")));
        }

        if (map.containsKey("padding_bottom") &&
                map.containsKey("padding_end") &&
                map.containsKey("padding_start") &&
                map.containsKey("padding_top")) {
            binding.itemKey.setPadding(Integer.parseInt(Objects.requireNonNull(map.get("padding_start"))),
                    Integer.parseInt(Objects.requireNonNull(map.get("padding_top"))),
                    Integer.parseInt(Objects.requireNonNull(map.get("padding_end"))),
                    Integer.parseInt(Objects.requireNonNull(map.get("padding_bottom"))));
        }
        if (map.containsKey("font_type"))
            OrderDetailUtils.setFontType(binding.itemKey, Objects.requireNonNull(map.get("font_type")));
    }
}
