// Stand-in for the Flutter host fragment; its delegate tells whether the host gave the engine.
package embedding;

public final class HostFragment {
    public final Delegate delegate = new Delegate();

    public static final class Delegate {
        public boolean engineFromHost;
    }
}
