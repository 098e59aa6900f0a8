/*
 * Sets up the engine for this activity. Plugins are registered unless the host fragment reports
 * that the engine came from the host. Then two method channels and a native video view factory are
 * attached, all sharing the executor's binary messenger.
 */
package com.zallaro.mm;

import channel.CallChannel;

import embedding.HostFragmentActivity;

import engine.Engine;

import handlers.ChannelCallHandler;

import messaging.EngineMessenger;

import registrant.PluginRegistrant;

import video.NativeVideoViewFactory;

public final class MainActivity extends HostFragmentActivity {

    @Override
    public final void configureFlutterEngine(Engine flutterEngine) {
        // Plugins are registered here only when the engine was not supplied by the host
        if (hostFragment == null || !hostFragment.delegate.engineFromHost) {
            // A null host fragment also leads here, so plugins are registered whenever no
            // host-supplied engine is detected.
            PluginRegistrant.registerPlugins(flutterEngine);
        }

        // Register custom channels
        EngineMessenger messenger = flutterEngine.dartExecutor.binaryMessenger;
        // Both channels and the video factory use this one messenger. The two ChannelCallHandler
        // instances differ only by their second argument: 1 here, 0 for live_activity.
        new CallChannel(messenger, "com.zallaro.app/orientation")
                .setCallHandler(new ChannelCallHandler(this, 1));

        // Platform view para renderização de vídeo nativa
        // The factory gets the same messenger under this view type string.
        flutterEngine.platformViews.registry.registerViewFactory("com.zallaro.app/native_video_player", new NativeVideoViewFactory(messenger));

        new CallChannel(messenger, "com.zallaro.app/live_activity")
                .setCallHandler(new ChannelCallHandler(this, 0));
    }
}
