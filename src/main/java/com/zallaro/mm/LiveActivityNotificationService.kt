/*
 * Runs a foreground service that shows an ongoing match notification with custom collapsed and
 * expanded views. A start-or-update intent carries string extras for each key in
 * LiveActivityHelper.keys. These are gathered into one map, which supplies the title and summary
 * text and is passed to LiveActivityHelper.bindViews to fill both layouts. On Android O and later,
 * a notification channel is built and registered before posting. A stop intent removes the
 * notification, calls release and stops the service, and onDestroy calls release again.
 */
package com.zallaro.mm

import compat.LiveChannelOps

import liveactivity.LiveActivityHelper

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import cn.jpush.android.f.g_2

class LiveActivityNotificationService : Service() {

    /**
     * Binding is not supported, so callers reach the service only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.zallaro.mm.action.START_OR_UPDATE_LIVE_ACTIVITY" -> {
                // When the helper reports the feature off, nothing is posted, and START_NOT_STICKY
                // keeps the system from restarting the service.
                if (!LiveActivityHelper.isEnabled(this)) {
                    stopSelf()
                    return START_NOT_STICKY
                }
                
                // A missing extra becomes an empty string, so every key maps to a non-null String.
                // For example, a missing "matchName" yields "", which then falls back to the
                // default name below.
                val data = buildMap<String, Any?> {
                    LiveActivityHelper.keys.forEach { key ->
                        this[key] = intent?.getStringExtra(key) ?: ""
                    }
                }
                
                // Notification channels exist only from API 26, so older devices skip this block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    g_2.j()
                    val channel = LiveChannelOps.createChannel().apply {
                        LiveChannelOps.prepareChannel(this)
                        LiveChannelOps.configureChannel(this)
                        g_2.x(this)
                        LiveChannelOps.adjustChannel(this)
                        LiveChannelOps.completeChannel(this)
                    }
                    notificationManager.createNotificationChannel(channel)
                }
                
                // ifEmpty replaces only an empty value, so a whitespace-only name is kept.
                val playerName = (data["playerName"]?.toString() ?: "").ifEmpty { "zallaRo" }
                val currentStatus = data["currentStatus"]?.toString() ?: ""
                val matchName = (data["matchName"]?.toString() ?: "").ifEmpty { "等待赛程安排" }
                val matchTime = data["matchTime"]?.toString() ?: ""
                
                val remoteViewCollapsed = RemoteViews(packageName, R.layout.live_activity_collapsed).apply {
                    LiveActivityHelper.bindViews(this, data, isCollapsed = true)
                }
                
                val remoteViewExpanded = RemoteViews(packageName, R.layout.live_activity_expanded).apply {
                    LiveActivityHelper.bindViews(this, data, isCollapsed = false)
                }
                
                // Reusing the launcher intent with CLEAR_TOP brings an existing task forward. If
                // no launcher intent resolves, MainActivity is opened directly.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                } ?: Intent(this, MainActivity::class.java)
                
                // With request code 0 and FLAG_UPDATE_CURRENT, each update replaces the extras of
                // the same PendingIntent. FLAG_IMMUTABLE is required from Android 12.
                val pendingIntent = PendingIntent.getActivity(
                    this, 0, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                
                // As an example, status "Live", time "--:--" and name "Final" give "Live · Final".
                // If all three values are dropped, the fallback text is shown.
                val notification = NotificationCompat.Builder(this, "live_activity_channel_v3")
                    .setSmallIcon(R.drawable.ic_stat_zallaro)
                    .setContentTitle(playerName)
                    .setContentText(
                        // Skip blank values and placeholder dashes
                        listOf(currentStatus, matchTime, matchName).filter { it.isNotBlank() && it != "--" && it != "--:--" }
                            .joinToString(" · ")
                            .ifBlank { "赛事提醒" }
                    )
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setColor(0xFF18181A.toInt())
                    .setColorized(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setShowWhen(true)
                    .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                    .setCustomContentView(remoteViewCollapsed)
                    .setCustomBigContentView(remoteViewExpanded)
                    .setCustomHeadsUpContentView(remoteViewExpanded)
                    .build()
                
                // Reusing id 10001 makes each update replace the same notification, and
                // setOnlyAlertOnce keeps repeats from alerting again.
                startForeground(10001, notification)
                // After a kill, the system may restart the service with a null intent, which falls
                // through to START_NOT_STICKY.
                return START_STICKY
            }
            "com.zallaro.mm.action.STOP_LIVE_ACTIVITY" -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                LiveActivityHelper.release(this)
                stopSelf()
            }
        }
        // Reached by the stop action and by any unknown or null action.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Release also runs here, so it happens even when the service is destroyed without a stop
        // intent.
        LiveActivityHelper.release(this)
        super.onDestroy()
    }
}
