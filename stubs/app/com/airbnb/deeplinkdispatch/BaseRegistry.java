/*
 * Stand-in for deeplinkdispatch's BaseRegistry, which version 4.1.0 (the one served) lacks and the
 * generated module registries extend. It matches a link against its entries' URI templates; the
 * served BaseDeepLinkDelegate does the rest (path and query parameters as extras, METHOD entries
 * called through their provider method).
 */
package com.airbnb.deeplinkdispatch;

import java.util.List;

public abstract class BaseRegistry implements Parser {
  private final List<DeepLinkEntry> entries;

  public BaseRegistry(List<DeepLinkEntry> entries, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
    this.entries = entries;
  }

  @Override
  public DeepLinkEntry parseUri(String uri) {
    for (DeepLinkEntry entry : entries) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    return null;
  }
}
