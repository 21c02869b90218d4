package com.ralnotec.flights.util;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Shows text in the flights screens' views, hiding a view that has none.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Shows the text, or gives the view the visibility for no text when it is empty. */
    public static void setText(TextView view, String text, int visibilityWhenEmpty) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? visibilityWhenEmpty : View.VISIBLE);
    }

    /** Shows HTML text (bold, lists, links), or gives the view the visibility for no text when it is empty. */
    public static void setHtmlTextWithCustomHtmlTagHandler(TextView view, String html, int visibilityWhenEmpty) {
        view.setText(TextUtils.isEmpty(html) ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        view.setVisibility(TextUtils.isEmpty(html) ? visibilityWhenEmpty : View.VISIBLE);
    }
}
