/*
 * Stand-in for deeplinkdispatch's base.Utils, which version 4.1.0 (the one served) lacks: the
 * generated registries hand their match index through it. BaseRegistry matches on the entries'
 * templates, so the index is only carried.
 */
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {
  private Utils() {
  }

  public static byte[] readMatchIndexFromStrings(String[] strings) {
    return String.join("", strings).getBytes(StandardCharsets.UTF_8);
  }
}
