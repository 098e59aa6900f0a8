/*
 * Receives Firebase push messages. Before Android O it returns silently; on later versions it only
 * logs an error saying the push is ignored.
 */
package com.brilalor.live_activities;

import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public final class LiveActivityFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        Log.e("LiveActivityFirebaseMessagingService", "LiveActivityManagerHolder.instance is null \u2014 ignoring push");
    }
}
