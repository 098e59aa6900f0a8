// Stand-in for the Flutter host activity: makes the fragment and engine, then configures it.
package embedding;

import android.app.Activity;
import android.os.Bundle;

import engine.Engine;

public class HostFragmentActivity extends Activity {
    protected HostFragment hostFragment;
    public Engine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostFragment = new HostFragment();
        engine = new Engine();
        configureFlutterEngine(engine);
    }

    public void configureFlutterEngine(Engine flutterEngine) {}
}
