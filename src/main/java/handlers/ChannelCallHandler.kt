// Kind 1 sets the screen orientation; kind 0 starts, updates and stops the live activity service.
package handlers

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo

import androidx.core.content.ContextCompat

import channel.CallChannel

import com.zallaro.mm.LiveActivityNotificationService

import liveactivity.LiveActivityHelper

/**
 * One class serves both channels. The kind value decides which method names it answers, so a
 * method name meant for the other kind falls through to notImplemented.
 */
class ChannelCallHandler(private val activity: Activity, private val kind: Int) : CallChannel.CallHandler {

    override fun onMethodCall(call: CallChannel.Call, result: CallChannel.Result) {
        val intent = Intent(activity, LiveActivityNotificationService::class.java)
        when (kind to call.method) {
            1 to "setLandscape" -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            1 to "setPortrait" -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            0 to "startOrUpdateLiveActivity" -> {
                intent.action = "com.zallaro.mm.action.START_OR_UPDATE_LIVE_ACTIVITY"
                // A non-map argument gives null, so no extras are added and the service still
                // starts.
                val arguments = call.arguments as? Map<*, *>
                // Each value is sent as a string. A missing or null key adds no extra.
                LiveActivityHelper.keys.forEach { key -> arguments?.get(key)?.let { intent.putExtra(key, it.toString()) } }
                ContextCompat.startForegroundService(activity, intent)
            }
            // Stopping goes through startService with the stop action, so the service itself
            // handles it.
            0 to "stopLiveActivity" -> activity.startService(intent.setAction("com.zallaro.mm.action.STOP_LIVE_ACTIVITY"))
            else -> return result.notImplemented()
        }
        // Reached only by handled cases, since the else branch returns after notImplemented.
        result.success(null)
    }
}
