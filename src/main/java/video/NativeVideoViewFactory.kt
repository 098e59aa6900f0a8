// Makes a VideoView for the "url" argument, played and paused on its own channel.
package video

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.VideoView

import channel.CallChannel

import io.flutter.plugin.platform.PlatformViewFactory

import messaging.EngineMessenger

class NativeVideoViewFactory(private val messenger: EngineMessenger) : PlatformViewFactory() {

    override fun create(context: Context, viewId: Int, arguments: Any?): View {
        val view = VideoView(context)
        // A non-map argument throws ClassCastException. A missing url becomes the string "null"
        // through toString.
        view.setVideoURI(Uri.parse((arguments as Map<*, *>)["url"].toString()))
        // The channel name ends with viewId, so each view gets its own handler; for example,
        // viewId 3 listens on native_video_player_3.
        CallChannel(messenger, "com.zallaro.app/native_video_player_$viewId").setCallHandler { call, result ->
            when (call.method) {
                "play" -> view.start()
                "pause" -> view.pause()
                else -> return@setCallHandler result.notImplemented()
            }
            // Only play and pause reach here; other methods return early with notImplemented.
            result.success(null)
        }
        return view
    }
}
