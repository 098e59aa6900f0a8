// Stand-in for the Flutter platform view registry.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public final class PlatformViewRegistry {
    public final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public void registerViewFactory(String viewType, PlatformViewFactory factory) {
        // A duplicate overwrites here; Flutter returns false instead.
        factories.put(viewType, factory);
    }
}
