// Stand-in for the generated plugin registrant; this source names no plugins.
package registrant;

import engine.Engine;

public final class PluginRegistrant {
    public static void registerPlugins(Engine engine) {}
}
