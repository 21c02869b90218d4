package com.renvatra.bob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.fluttercore.FlutterCoreApplication;
import com.ralnotec.sdk.calendar.CalendarDays;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.FileServer;
import stubs.MconnectSignIn;
import stubs.Servers;
import stubs.SystemDownloads;

/**
 * The run command (see the README): starts the program under Robolectric from the launcher or from
 * the deep link in -Drun.link, applies the steps in -Drun.steps, then writes the screen's views to
 * target/run/screen.txt and a screenshot to target/run/screen.png.
 *
 * The replacement servers in stubs/server are started first.
 *
 * Steps, separated by ';': tap:NAME (a view by id name or by its text, or an item by id name of the
 * popup menu that shows, else of a toolbar's or the screen's options menu), type:ID=TEXT, back, wait,
 * link:TEXT (the link of that text on the page a WebView shows, followed through its client),
 * dart:CHANNEL:METHOD[=ARG] (a call from the Dart side of a Flutter channel; ARG {..} is a map, "..."
 * or other text a string), date:YYYY-MM-DD (that day picked in the calendar that shows), scroll:ID
 * (the list dragged to its end), drag:ID=FROM,TO (a finger across the view, FROM and TO in % of its
 * width); type:ID=OTP types the code of the last SMS the offers backend sent. NAME@N or ID@N names
 * the N-th view of that name. A step goes to the dialog of the screen on top that shows, else to
 * the screen. The calls native code makes on the Dart side, the toasts and the SMS are printed as
 * they come; the downloads a step queues are done as the
 * system does them (stubs.SystemDownloads).
 * -Drun.activity starts that activity of the manifest in place of the launcher (-Drun.customer signs
 * in before a com.ixrelor.mconnect class, through stubs.MconnectSignIn); -Drun.example runs one of
 * the HostExamples; -Drun.extras (KEY=VALUE;...) are string extras of the intent (an example's input).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppRunner {

  /** Where the device stands (Koramangala, Bengaluru): the fix a screen that asks for it gets while the run waits. */
  private static final Location DEVICE_LOCATION = new Location(LocationManager.GPS_PROVIDER);

  static {
    DEVICE_LOCATION.setLatitude(12.9352);
    DEVICE_LOCATION.setLongitude(77.6245);
  }

  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final StringBuilder out = new StringBuilder();
  private final java.util.Set<Activity> startedForNoResult = new java.util.HashSet<>();
  private int callsToDartShown;
  private int toastsShown;
  /** The SMS the offers backend "sends" (its printed "OTP for MOBILE: CODE" lines), as they reach the phone. */
  private final List<String> sms = new java.util.concurrent.CopyOnWriteArrayList<>();
  private int smsShown;
  private long nextDownload;

  @Test
  public void run() throws Exception {
    System.setOut(new PrintStream(System.out, true) {
      @Override
      public void println(String line) {
        super.println(line);
        if (line != null && line.startsWith("OTP for ")) {
          sms.add(line);
        }
      }
    });
    Servers.startAll(ApplicationProvider.getApplicationContext());
    shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    String link = System.getProperty("run.link", "");
    String activity = System.getProperty("run.activity", "");
    Intent start = !activity.isEmpty() ? new Intent().setClassName(ApplicationProvider.getApplicationContext(), activity)
        : link.isEmpty()
        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(ApplicationProvider.getApplicationContext(), BobMainActivity.class)
        : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ApplicationProvider.getApplicationContext(), DeepLinkActivity.class);
    for (String extra : System.getProperty("run.extras", "").split(";")) {
      if (extra.contains("=")) {
        start.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
      }
    }
    String customer = System.getProperty("run.customer", "").isEmpty() ? "C1001" : System.getProperty("run.customer");
    if (!System.getProperty("run.example", "").isEmpty()) {
      // the example takes the extras as its input
      start = HostExamples.run(System.getProperty("run.example"), start, customer, out);
    } else if (ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(start, 0) == null) {
      throw new IllegalArgumentException("no activity " + activity + " in the manifest");
    }
    if (start == null) {
      report();
      return;
    }
    if (start.getComponent().getClassName().startsWith("com.ixrelor.mconnect.")) {
      MconnectSignIn.signIn(customer);
    }
    launch(start);
    try {
      for (String step : System.getProperty("run.steps", "").split(";")) {
        if (!step.trim().isEmpty()) {
          apply(step.trim());
        }
      }
    } catch (RuntimeException failed) {
      out.append("step failed: ").append(failed.getMessage()).append('\n');
      report();
      throw failed;
    }
    report();
  }

  private void launch(Intent intent) {
    stack.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
    settle();
    showCallsToDart();
    showToasts();
    showSms();
  }

  /** The toasts shown since the last look. */
  private void showToasts() {
    List<android.widget.Toast> toasts = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getShownToasts();
    for (; toastsShown < toasts.size(); toastsShown++) {
      out.append("toast ").append((String) ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text")).append('\n');
    }
  }

  /** The SMS sent since the last look. */
  private void showSms() {
    for (; smsShown < sms.size(); smsShown++) {
      out.append("sms ").append(sms.get(smsShown)).append('\n');
    }
  }

  /** Does the system's part of each download queued since the last look: fetched, done, broadcast. */
  private void completeDownloads() {
    android.app.DownloadManager downloads = ApplicationProvider.getApplicationContext().getSystemService(android.app.DownloadManager.class);
    for (; shadowOf(downloads).getRequest(nextDownload) != null; nextDownload++) {
      File file = SystemDownloads.complete(ApplicationProvider.getApplicationContext(), nextDownload);
      out.append(file == null ? "download failed " : "downloaded ").append(shadowOf(shadowOf(downloads).getRequest(nextDownload)).getUri())
          .append(file == null ? "" : " to " + file).append('\n');
      settle();
    }
  }

  /** Hands a finished activity's result to the activity below it, if that one asked for a result. */
  private void returnResult(Activity done) {
    if (startedForNoResult.remove(done)) {
      return;
    }
    try {
      shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    } catch (NullPointerException startedForNoResult) {
      // the activity was started without asking for a result
    }
  }

  /** The calls native code made on the Dart side (the Flutter stand-in's) since the last look. */
  private void showCallsToDart() {
    List<Map.Entry<String, MethodCall>> calls = FlutterEngineCache.getInstance()
        .get(FlutterCoreApplication.FLUTTER_ENGINE_ID).getDartExecutor().callsToDart;
    for (; callsToDartShown < calls.size(); callsToDartShown++) {
      MethodCall call = calls.get(callsToDartShown).getValue();
      out.append("to dart ").append(calls.get(callsToDartShown).getKey()).append(' ').append(call.method)
          .append(' ').append(call.arguments).append('\n');
    }
  }

  private void callFromDart(String step) throws JSONException {
    // FILE_SERVER stands for the address of the back ends' files (stubs.FileServer, on a free port)
    String[] callArg = step.replace("FILE_SERVER", FileServer.url("").replaceAll("/$", "")).split("=", 2);
    String channel = callArg[0].substring(0, callArg[0].lastIndexOf(':'));
    Object argument = callArg.length < 2 ? null : callArg[1];
    if (callArg.length == 2 && callArg[1].startsWith("{")) {
      JSONObject json = new JSONObject(callArg[1]);
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, json.get(key));
      }
      argument = map;
    } else if (callArg.length == 2 && callArg[1].length() > 1 && callArg[1].startsWith("\"") && callArg[1].endsWith("\"")) {
      argument = callArg[1].substring(1, callArg[1].length() - 1);
    }
    FlutterEngineCache.getInstance().get(FlutterCoreApplication.FLUTTER_ENGINE_ID).getDartExecutor()
        .callFromDart(channel, callArg[0].substring(channel.length() + 1), argument, new MethodChannel.Result() {
          @Override
          public void success(Object result) {
            out.append("dart got ").append(result).append('\n');
          }

          @Override
          public void error(String errorCode, String errorMessage, Object errorDetails) {
            out.append("dart got error ").append(errorCode).append(' ').append(errorMessage).append('\n');
          }

          @Override
          public void notImplemented() {
            out.append("dart got not implemented\n");
          }
        });
  }

  @SuppressWarnings("unchecked")
  private Class<? extends Activity> activityClass(Intent intent) {
    try {
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs the main looper, opens each activity that was started and drops the finished ones. */
  private void settle() {
    for (int i = 0; i < 20; i++) {
      ShadowLooper.idleMainLooper();
      Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
      if (next != null && next.getComponent() == null) {
        // An implicit intent (a link viewed in this app) opens the activity the system picks.
        android.content.pm.ResolveInfo target = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(next, 0);
        if (target != null) {
          next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
      }
      if (next != null && next.getComponent() != null) {
        out.append("started ").append(next.getComponent().getClassName()).append(' ').append(next.getExtras() == null ? "" : next.getExtras()).append('\n');
        // startActivity asks for no result: Robolectric records it with request code -1
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(stack.peek().get()).peekNextStartedActivityForResult();
        stack.push(Robolectric.buildActivity(activityClass(next), next).setup());
        if (asked != null && asked.intent == next && asked.requestCode < 0) {
          startedForNoResult.add(stack.peek().get());
        }
        continue;
      }
      if (next != null) {
        out.append("intent ").append(next).append('\n');
      }
      if (stack.size() > 1 && stack.peek().get().isFinishing()) {
        Activity done = stack.pop().pause().stop().destroy().get();
        returnResult(done);
        stack.peek().resume();
        continue;
      }
      return;
    }
  }

  private void apply(String step) throws IOException, JSONException {
    out.append("> ").append(step).append('\n');
    Activity activity = stack.peek().get();
    View root = top(activity);
    if (step.equals("back")) {
      activity.onBackPressed();
    } else if (step.equals("wait")) {
      // two seconds of real time for the back ends to answer, running the main looper meanwhile
      // (its clock too, for what the screen posts for later)
      for (int i = 0; i < 20; i++) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(ApplicationProvider.getApplicationContext().getSystemService(LocationManager.class)).simulateLocation(DEVICE_LOCATION);
      }
    } else if (step.startsWith("tap:")) {
      View view = find(root, step.substring(4));
      int menuItem = activity.getResources().getIdentifier(step.substring(4), "id", activity.getPackageName());
      android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
      android.view.MenuItem popupItem = null;
      for (int i = 0; popup != null && shadowOf(popup).isShowing() && i < popup.getMenu().size(); i++) {
        android.view.MenuItem item = popup.getMenu().getItem(i);
        if (item.isVisible() && (menuItem != 0 && item.getItemId() == menuItem || step.substring(4).contentEquals(item.getTitle()))) {
          popupItem = item;
        }
      }
      androidx.appcompat.widget.Toolbar toolbar = view == null && menuItem != 0 ? toolbarWith(root, menuItem) : null;
      android.view.Menu options = shadowOf(activity).getOptionsMenu();
      if (popupItem != null) {
        // an item of the popup menu that shows, which closes once an item is tapped
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popupItem);
        popup.dismiss();
      } else if (toolbar != null) {
        // an item of a toolbar's own menu on the screen
        toolbar.getMenu().performIdentifierAction(menuItem, 0);
      } else if (view == null && menuItem != 0 && options != null && options.findItem(menuItem) != null && options.findItem(menuItem).isVisible()) {
        // an item of the screen's options menu
        shadowOf(activity).clickMenuItem(menuItem);
      } else if (view == null) {
        throw new IllegalArgumentException("no view, menu item or popup menu item " + step.substring(4) + " shows");
      } else {
        // a row's text is tapped through the row that takes the click
        while (!view.isClickable() && view.getParent() instanceof View) {
          view = (View) view.getParent();
        }
        view.performClick();
      }
    } else if (step.startsWith("link:")) {
      WebView web = webView(root);
      try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
        Matcher link = Pattern.compile("href=\"([^\"]*)\"[^>]*>" + Pattern.quote(step.substring(5)) + "<")
            .matcher(new String(page.readAllBytes(), StandardCharsets.UTF_8));
        if (!link.find()) {
          throw new IllegalArgumentException("no link " + step.substring(5));
        }
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
      }
    } else if (step.startsWith("type:")) {
      String[] idText = step.substring(5).split("=", 2);
      View view = find(root, idText[0]);
      if (!(view instanceof TextView)) {
        throw new IllegalArgumentException("no text field " + idText[0]);
      }
      // OTP: the code of the last SMS, as the user reads it off the phone
      if (idText[1].equals("OTP") && sms.isEmpty()) {
        throw new IllegalArgumentException("no SMS with an OTP has come");
      }
      ((TextView) view).setText(idText[1].equals("OTP") ? sms.get(sms.size() - 1).replaceAll(".*: ", "") : idText[1]);
    } else if (step.startsWith("dart:")) {
      callFromDart(step.substring(5));
    } else if (step.startsWith("date:")) {
      CalendarDays.pick(root, java.time.LocalDate.parse(step.substring(5)));
    } else if (step.startsWith("scroll:")) {
      View list = find(root, step.substring(7));
      if (list == null) {
        throw new IllegalArgumentException("no view " + step.substring(7));
      }
      scrollToEnd(list);
    } else if (step.startsWith("drag:")) {
      String[] idFromTo = step.substring(5).split("[=,]");
      View view = find(root, idFromTo[0]);
      if (view == null || idFromTo.length != 3) {
        throw new IllegalArgumentException("no view " + idFromTo[0] + " to drag from and to a % of its width");
      }
      float y = view.getHeight() / 2f;
      drag(view, view.getWidth() * Float.parseFloat(idFromTo[1]) / 100, y, view.getWidth() * Float.parseFloat(idFromTo[2]) / 100, y);
    } else {
      throw new IllegalArgumentException("unknown step " + step);
    }
    settle();
    completeDownloads();
    showCallsToDart();
    showToasts();
    showSms();
  }

  /** Drags the list up with a finger, one screen at a time, until it can't go further. */
  private void scrollToEnd(View list) {
    for (int drag = 0; drag < 50 && list.canScrollVertically(1); drag++) {
      drag(list, list.getWidth() / 2f, list.getHeight() * 0.9f, list.getWidth() / 2f, list.getHeight() * 0.1f);
    }
  }

  /** A finger's drag across the view, between two points of it. */
  private static void drag(View view, float fromX, float fromY, float toX, float toY) {
    long time = android.os.SystemClock.uptimeMillis();
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
    for (int step = 1; step <= 10; step++) {
      view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + step * 50, android.view.MotionEvent.ACTION_MOVE,
          fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
    }
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 1000, android.view.MotionEvent.ACTION_UP, toX, toY, 0));
    ShadowLooper.idleMainLooper();
  }

  /** The window on top: the dialog of the screen on top shown last that shows, else the screen's. */
  private static View top(Activity activity) {
    List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      android.content.Context owner = dialogs.get(i).getContext();
      while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
        owner = ((android.content.ContextWrapper) owner).getBaseContext();
      }
      if (dialogs.get(i).isShowing() && owner == activity) {
        return dialogs.get(i).getWindow().getDecorView();
      }
    }
    return activity.getWindow().getDecorView();
  }

  /** The view of that id name or text, or its N-th with NAME@N. */
  private static View find(View root, String name) {
    List<View> found = new java.util.ArrayList<>();
    Matcher nth = Pattern.compile("(.+)@(\\d+)").matcher(name);
    collect(root, name, found);
    if (found.isEmpty() && nth.matches()) {
      collect(root, nth.group(1), found);
      return found.size() < Integer.parseInt(nth.group(2)) ? null : found.get(Integer.parseInt(nth.group(2)) - 1);
    }
    return found.isEmpty() ? null : found.get(0);
  }

  private static void collect(View view, String name, List<View> found) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (name.equals(idName(view)) || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
      found.add(view);
      return;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), name, found);
    }
  }

  private static androidx.appcompat.widget.Toolbar toolbarWith(View view, int menuItem) {
    if (view instanceof androidx.appcompat.widget.Toolbar && ((androidx.appcompat.widget.Toolbar) view).getMenu().findItem(menuItem) != null) {
      return (androidx.appcompat.widget.Toolbar) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      androidx.appcompat.widget.Toolbar found = toolbarWith(((ViewGroup) view).getChildAt(i), menuItem);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static WebView webView(View view) {
    if (view instanceof WebView && view.getVisibility() == View.VISIBLE) {
      return (WebView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      WebView found = webView(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static String idName(View view) {
    if (view.getId() == View.NO_ID) {
      return "";
    }
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return "";
    }
  }

  private void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    out.append(indent).append(view.getClass().getSimpleName());
    String id = idName(view);
    if (!id.isEmpty()) {
      out.append(" #").append(id);
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(" \"").append(((TextView) view).getText()).append('"');
    }
    if (view instanceof WebView) {
      out.append(' ').append(shadowOf((WebView) view).getLastLoadedUrl());
    }
    out.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }

  private void report() throws Exception {
    File dir = new File("target/run");
    dir.mkdirs();
    new File(dir, "screen.png").delete();
    View root = stack.isEmpty() ? null : top(stack.peek().get());
    if (root != null) {
      HostExamples.describe(stack.peek().get(), out);
      out.append("activity ").append(stack.peek().get().getClass().getName()).append('\n');
      print(root, "");
    }
    try (PrintStream text = new PrintStream(new File(dir, "screen.txt"), "UTF-8")) {
      text.print(out);
    }
    if (root == null) {
      return;
    }
    try {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
      }
    } catch (RuntimeException | LinkageError e) {
      try (PrintStream text = new PrintStream(new FileOutputStream(new File(dir, "screen.txt"), true), true, "UTF-8")) {
        text.println("no screenshot: " + e);
      }
    }
  }
}
