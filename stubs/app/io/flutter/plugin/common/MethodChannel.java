/*
 * Stand-in for Flutter's io.flutter.plugin.common.MethodChannel (the Flutter embedding is not
 * served): a named channel on a messenger. Native code sets the handler of the calls from Dart and
 * invokes methods on Dart; as in Flutter, a handler that throws answers the call with an error.
 */
package io.flutter.plugin.common;

public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void invokeMethod(String method, Object arguments) {
    messenger.send(name, new MethodCall(method, arguments));
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (call, result) -> {
      try {
        handler.onMethodCall(call, result);
      } catch (RuntimeException e) {
        result.error("error", e.getMessage(), null);
      }
    });
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  /** The answer to one call. */
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }
}
