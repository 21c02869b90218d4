/*
 * Runs an MvpLcePresenter subclass against a canned Observable and records, in call order, which
 * callback of a test view it reaches. Non-empty data becomes content and an empty string becomes
 * no content. A failure becomes a plain error unless Robolectric reports no active network, in
 * which case it becomes a network error.
 */
package com.ralnotec.archbase.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** A loading screen gets its content, "no content", or the error that fits the connection. */
@RunWith(RobolectricTestRunner.class)
public class MvpLcePresenterTest {

  static final class RecordingView implements MvpLceView {
    final List<String> calls = new ArrayList<>();

    @Override public void setContent(Object content) { calls.add("content " + content); }
    @Override public void onNoContent() { calls.add("no content"); }
    @Override public void onError(Throwable e) { calls.add("error"); }
    @Override public void onNetworkError(Throwable e) { calls.add("network error"); }
  }

  static final class Presenter extends MvpLcePresenter<RecordingView, String> {
    final Observable<String> answer;

    Presenter(Observable<String> answer) {
      this.answer = answer;
    }

    @Override public Observable<String> loadFromServer() { return answer; }
    /**
     * An empty string is the no-content case the tests feed.
     */
    @Override public boolean isNoContent(String data) { return data.isEmpty(); }
  }

  private List<String> load(Observable<String> answer) {
    RecordingView view = new RecordingView();
    Presenter presenter = new Presenter(answer);
    presenter.attachView(view);
    // The calls are read as soon as loadData returns, so with these Observables the result must
    // reach the view before then.
    presenter.loadData();
    return view.calls;
  }

  @Test
  public void contentOrNoContentReachesTheView() {
    assertEquals(List.of("content bills"), load(Observable.just("bills")));
    assertEquals(List.of("no content"), load(Observable.just("")));
  }

  @Test
  public void failureIsANetworkErrorOnlyWithoutAConnection() {
    // Robolectric's default active network makes this failure an ordinary error.
    assertEquals(List.of("error"), load(Observable.error(new IllegalStateException())));

    ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, the same exception is reported as a network error.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    assertEquals(List.of("network error"), load(Observable.error(new IllegalStateException())));
  }
}
