package com.ralnotec.sdk;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's hold on the running program: the host's {@link Application} hands itself in at start
 * and the SDK's classes reach the context through it.
 */
public class NucleiApplication {

  private static NucleiApplication instance;

  private final Application application;

  private NucleiApplication(Application application) {
    this.application = application;
  }

  public static void init(Application application) {
    instance = new NucleiApplication(application);
  }

  public static NucleiApplication getInstance() {
    return instance;
  }

  public static Context getInstanceContext() {
    return instance.application;
  }

  public static String getString(int resId) {
    return getInstanceContext().getString(resId);
  }
}
