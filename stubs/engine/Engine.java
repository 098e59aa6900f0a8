// Stand-in for the Flutter engine: its executor and platform view registry.
package engine;

import execution.CodeExecutor;

import io.flutter.plugin.platform.PlatformViewRegistry;

public final class Engine {
    public final CodeExecutor dartExecutor = new CodeExecutor();
    public final PlatformViews platformViews = new PlatformViews();

    public static final class PlatformViews {
        public final PlatformViewRegistry registry = new PlatformViewRegistry();
    }
}
