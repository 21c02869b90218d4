/*
 * Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngineCache (the Flutter embedding is not
 * served): the process's engines by id.
 */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineCache {
  private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();

  private final Map<String, FlutterEngine> engines = new HashMap<>();

  public static FlutterEngineCache getInstance() {
    return INSTANCE;
  }

  public void put(String engineId, FlutterEngine engine) {
    engines.put(engineId, engine);
  }

  public FlutterEngine get(String engineId) {
    return engines.get(engineId);
  }
}
