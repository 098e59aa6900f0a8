// Builds the live activity notification channel, one setting per step.
package compat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * Each step sets one property of the channel returned by createChannel.
 */
object LiveChannelOps {
    /**
     * Only builds the channel with high importance; nothing here registers it with a notification
     * manager.
     */
    fun createChannel() = NotificationChannel("live_activity_channel_v3", "Live Activity", NotificationManager.IMPORTANCE_HIGH)

    fun prepareChannel(channel: NotificationChannel) { channel.description = "Ongoing match updates" }

    /**
     * Public visibility lets the full notification show on the lock screen.
     */
    fun configureChannel(channel: NotificationChannel) { channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC }

    fun adjustChannel(channel: NotificationChannel) = channel.setShowBadge(false)

    /**
     * A null sound and null attributes make the channel silent despite its high importance.
     */
    fun completeChannel(channel: NotificationChannel) = channel.setSound(null, null)
}
