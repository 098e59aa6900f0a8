// Plain stand-in for internals of the push SDK, which is not served.
package cn.jpush.android.f;

import android.app.NotificationChannel;

public final class g_2 {
    public static void j() {}

    public static void x(NotificationChannel channel) {}
}
