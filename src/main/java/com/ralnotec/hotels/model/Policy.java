package com.ralnotec.hotels.model;

/**
 * A room option's policy: its title, a short line and the full text.
 */
public class Policy {

    public String title;
    public String subtext;
    public String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
