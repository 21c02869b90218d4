/*
 * Stand-in for Flutter's io.flutter.plugin.common.MethodCall (the Flutter embedding is not served):
 * a call on a method channel, its method name and arguments as they cross the channel.
 */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /** One named argument of a call whose arguments are a map; null when the call has none. */
  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    return arguments == null ? null : ((Map<String, T>) arguments).get(key);
  }
}
