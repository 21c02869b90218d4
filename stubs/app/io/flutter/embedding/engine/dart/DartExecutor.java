/*
 * Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor (the Flutter embedding and
 * its Dart VM are not served): no Dart runs here. It is the Dart side's place on the channels:
 * it keeps the calls native code invokes on Dart, with their channels, and sends a call from the
 * Dart side to the channel's native handler (with no handler, the call is not implemented).
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
  /** The calls native code invoked on Dart, oldest first, each with its channel. */
  public final List<Map.Entry<String, MethodCall>> callsToDart = new ArrayList<>();
  private DartEntrypoint entrypoint;

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
    entrypoint = dartEntrypoint;
  }

  @Override
  public void send(String channel, MethodCall call) {
    callsToDart.add(new AbstractMap.SimpleEntry<>(channel, call));
  }

  @Override
  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  /** A call from the Dart side of the channel (once the entrypoint runs); the answer goes to reply. */
  public void callFromDart(String channel, String method, Object arguments, MethodChannel.Result reply) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (entrypoint == null || handler == null) {
      reply.notImplemented();
    } else {
      handler.onMethodCall(new MethodCall(method, arguments), reply);
    }
  }

  /** The Dart function an engine starts with; the default is the app's main. */
  public static class DartEntrypoint {
    public static DartEntrypoint createDefault() {
      return new DartEntrypoint();
    }
  }
}
