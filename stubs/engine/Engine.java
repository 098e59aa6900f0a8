// Stand-in for the Flutter engine: its executor and platform view registry.
package engine;

import execution.CodeExecutor;

import io.flutter.plugin.platform.o_2;

public final class Engine {
    public final CodeExecutor dartExecutor = new CodeExecutor();
    public final PlatformViews platformViews = new PlatformViews();

    public static final class PlatformViews {
        public final o_2 registry = new o_2();
    }
}
