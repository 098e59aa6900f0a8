// Stand-in for the Flutter platform view factory type.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

public abstract class PlatformViewFactory {
    public abstract View create(Context context, int viewId, Object arguments);
}
