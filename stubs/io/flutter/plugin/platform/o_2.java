// Stand-in for the Flutter platform view registry.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    public final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean f(String viewType, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewType, factory) == null;
    }
}
