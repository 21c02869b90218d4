/*
 * Builds a bare BaseActivity subclass, fills a real Menu through its onCreateOptionsMenu, finds
 * the item titled "Home" and selects it. The test then expects the host's main activity to be
 * started.
 */
package com.ralnotec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.test.core.app.ApplicationProvider;

import com.renvatra.bob.BobMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An SDK screen carries the host's menu, and the host handles a tap on it. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

  /**
   * Adds nothing, so only BaseActivity's menu handling is under test. It is public and static, so
   * Robolectric can create it.
   */
  public static class Screen extends BaseActivity {
  }

  @Test
  public void partnerMenuEntryGoesBackToTheHostsStartScreen() {
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    // The PopupMenu only supplies a real Menu for the activity to fill.
    Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
    screen.onCreateOptionsMenu(menu);
    MenuItem home = null;
    for (int i = 0; i < menu.size(); i++) {
      if ("Home".contentEquals(menu.getItem(i).getTitle())) {
        home = menu.getItem(i);
      }
    }
    assertNotNull(home);

    screen.onOptionsItemSelected(home);

    Intent started = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
    assertEquals(BobMainActivity.class.getName(), started.getComponent().getClassName());
  }
}
