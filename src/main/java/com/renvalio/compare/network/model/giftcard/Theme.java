/*
 * Holds one gift card design with its image URLs, plus a selected flag, which is the only field
 * with a setter.
 */
package com.renvalio.compare.network.model.giftcard;

import java.util.Objects;

/** A design a gift card can be sent in; the buyer selects one. */
public class Theme {
    private String id;
    private String imageUrl;
    private String thumbnailUrl;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Equality includes isSelected, so after setSelected a Theme no longer equals a copy taken
     * before the change.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Theme)) {
            return false;
        }
        Theme theme = (Theme) o;
        return isSelected == theme.isSelected && Objects.equals(id, theme.id)
                && Objects.equals(imageUrl, theme.imageUrl) && Objects.equals(thumbnailUrl, theme.thumbnailUrl);
    }

    /**
     * hashCode uses the same four fields, so a Theme kept as a HashSet element or map key can no
     * longer be found by lookup once setSelected changes it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, imageUrl, thumbnailUrl, isSelected);
    }
}
