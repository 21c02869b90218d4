/*
 * Builds the web view activity with title, address and file-name extras. It then checks that the
 * action bar shows the title and that the WebView's shadow recorded loading the given address.
 */
package com.ralnotec.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NuWebViewActivityTest {

  @Test
  public void thePageOpensUnderItsTitle() {
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NuWebViewActivity.class)
        .putExtra("title", "Policy")
        .putExtra("webviewurl", "http://127.0.0.1/policy.html")
        .putExtra("download_file_name", "Policy Document");
    NuWebViewActivity activity = Robolectric.buildActivity(NuWebViewActivity.class, intent).setup().get();
    assertEquals("Policy", activity.getSupportActionBar().getTitle().toString());
    WebView page = activity.findViewById(R.id.web_view);
    assertEquals("http://127.0.0.1/policy.html", shadowOf(page).getLastLoadedUrl());
  }
}
