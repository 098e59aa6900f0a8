// Keys of the live activity data, the views that show them, and whether notifications are on.
package liveactivity

import android.content.Context
import android.widget.RemoteViews

import androidx.core.app.NotificationManagerCompat

import com.zallaro.mm.R

object LiveActivityHelper {
    // The collapsed layout shows the first two keys, the expanded layout all of them.
    private val viewIds = linkedMapOf(
        "playerName" to R.id.player_name,
        "currentStatus" to R.id.current_status,
        "matchName" to R.id.match_name,
        "matchTime" to R.id.match_time
    )

    val keys = viewIds.keys.toList()

    fun isEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun bindViews(views: RemoteViews, data: Map<String, Any?>, isCollapsed: Boolean) {
        viewIds.entries.take(if (isCollapsed) 2 else viewIds.size).forEach { (key, id) ->
            views.setTextViewText(id, data[key]?.toString() ?: "")
        }
    }

    fun release(context: Context) = NotificationManagerCompat.from(context).cancel(10001)
}
