/*
 * Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter embedding is not
 * served): carries method calls between the native side and the Dart side of each channel, as
 * calls rather than encoded bytes.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

  /** Native to Dart: delivers the call to the Dart side of the channel. */
  void send(String channel, MethodCall call);

  /** Dart to native: the native handler of the channel's calls. */
  void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
