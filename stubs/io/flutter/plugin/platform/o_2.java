// Stand-in for the Flutter platform view registry.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    public final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public void f(String viewType, PlatformViewFactory factory) {
        factories.put(viewType, factory);
    }
}
