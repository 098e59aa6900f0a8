/*
 * Runs MainActivity under Robolectric and acts as the Dart caller. Calls go through the
 * messenger's handler map, and this class receives each answer as the CallChannel.Result. The call
 * helper then runs every service that the call started, so notification state can be read from the
 * shadow NotificationManager at id 10001. The start test prints the configured channels and views
 * and drives them from system properties. The other tests check orientation, live activity posting
 * and removal, video playback and push logging.
 */
package com.zallaro.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.VideoView;

import channel.CallChannel;

import com.brilalor.live_activities.LiveActivityFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.HashMap;
import java.util.Map;

import messaging.EngineMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The start (README) and the tests; this class plays the Dart side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppTest implements CallChannel.Result {
    private static final String ORIENTATION = "com.zallaro.app/orientation";
    private static final String LIVE = "com.zallaro.app/live_activity";
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and engine.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final EngineMessenger messenger = activity.engine.dartExecutor.binaryMessenger;
    /**
     * This is the live registry map, so views.get finds the factories that MainActivity
     * registered.
     */
    private final Map<String, PlatformViewFactory> views = activity.engine.platformViews.registry.factories;
    /**
     * Set by success or notImplemented and returned by call. It keeps the last answer across
     * calls.
     */
    private String answer;

    /**
     * The method-level Config overrides the class-level Application, so this test runs under
     * MyApplication.
     */
    @Test
    @Config(application = MyApplication.class)
    public void start() {
        String configured = "channels " + messenger.handlers.keySet() + ", views " + views.keySet();
        System.out.println("app started, " + configured);
        assertEquals("channels [" + ORIENTATION + ", " + LIVE + "], views [com.zallaro.app/native_video_player]", configured);
        Map<String, Object> args = new HashMap<>();
        // Parses args such as "playerName=Ann,matchName=Final". Splitting with limit 2 keeps any
        // "=" inside a value, and pieces without "=" are dropped.
        for (String pair : System.getProperty("args", "").split(",")) {
            if (pair.contains("=")) args.put(pair.split("=", 2)[0], pair.split("=", 2)[1]);
        }
        String viewType = System.getProperty("view");
        // With no view property, no view is made. The factory receives viewId 0, so its channel is
        // native_video_player_0.
        VideoView view = viewType == null ? null : (VideoView) views.get(viewType).create(activity, 0, args);
        // Methods are separated by spaces and all share the same channel and args. Empty pieces
        // from extra spaces are skipped.
        for (String method : System.getProperty("method", "").split(" ")) {
            if (!method.isEmpty()) System.out.println(method + ": " + call(System.getProperty("channel"), method, args));
        }
        if (view != null) System.out.println("view " + shadowOf(view).getVideoURIString() + ", playing " + view.isPlaying());
        System.out.println("requested orientation " + activity.getRequestedOrientation());
        System.out.println("notification " + notification());
    }

    @Test
    public void orientationChannelSetsTheScreen() {
        assertEquals("success", call(ORIENTATION, "setLandscape", null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        call(ORIENTATION, "setPortrait", null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // stopLiveActivity belongs to kind 0, so the orientation channel answers notImplemented.
        assertEquals("notImplemented", call(ORIENTATION, "stopLiveActivity", null));
    }

    @Test
    public void liveActivityIsPostedUpdatedAndRemoved() {
        assertEquals("success", call(LIVE, "startOrUpdateLiveActivity",
                Map.of("playerName", "Ann", "currentStatus", "Live", "matchTime", "--:--", "matchName", "Final")));
        assertEquals("Ann | Live · Final", notification());
        // An empty map adds no extras, so the expected text below is the default one.
        call(LIVE, "startOrUpdateLiveActivity", Map.of());
        assertEquals("zallaRo | 等待赛程安排", notification());
        assertEquals("success", call(LIVE, "stopLiveActivity", null));
        assertNull(notification());
        // With notifications disabled, the next start is expected to post nothing.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        call(LIVE, "startOrUpdateLiveActivity", Map.of("playerName", "Ann"));
        assertNull(notification());
        // setLandscape is not handled on the live activity channel.
        assertEquals("notImplemented", call(LIVE, "setLandscape", null));
    }

    @Test
    public void videoViewPlaysItsUrl() {
        // viewId 3 yields the channel name that the calls below use.
        VideoView view = (VideoView) views.get("com.zallaro.app/native_video_player").create(activity, 3, Map.of("url", "file:///a.mp4"));
        assertEquals("file:///a.mp4", shadowOf(view).getVideoURIString());
        assertEquals("success", call("com.zallaro.app/native_video_player_3", "play", null));
        assertEquals(true, view.isPlaying());
        call("com.zallaro.app/native_video_player_3", "pause", null);
        assertEquals(false, view.isPlaying());
    }

    @Test
    public void pushIsLoggedAndIgnored() {
        // Delivers a message with an empty bundle. The first log under the service's tag must
        // report that the push was ignored.
        Robolectric.buildService(LiveActivityFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals("LiveActivityManagerHolder.instance is null — ignoring push",
                ShadowLog.getLogsForTag("LiveActivityFirebaseMessagingService").get(0).msg);
    }

    @Override
    public void success(Object value) {
        answer = "success";
    }

    @Override
    public void notImplemented() {
        answer = "notImplemented";
    }

    /** Calls method on channel, then runs the services that the call started. */
    private String call(String channel, String method, Object args) {
        // An unregistered channel throws NullPointerException, since the messenger's map lookup
        // returns null.
        messenger.invoke(channel, method, args, this);
        // Drains every started service intent, creating a service and calling startCommand for
        // each. This way a start followed by a stop both run, in order.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedService()) != null; ) {
            Robolectric.buildService(LiveActivityNotificationService.class, intent).create().startCommand(0, 1);
        }
        return answer;
    }

    private String notification() {
        // Reads id 10001, the same id that LiveActivityHelper.release cancels. Gives null when
        // nothing is posted.
        Notification posted = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(10001);
        // Formats the result as "title | text", for example "Ann | Live · Final".
        return posted == null ? null : posted.extras.getString(Notification.EXTRA_TITLE) + " | " + posted.extras.getCharSequence(Notification.EXTRA_TEXT);
    }
}
