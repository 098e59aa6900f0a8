/*
 * Initializes ML Kit in the application's onCreate, after the base Application setup has run.
 */
package com.zallaro.mm;

import android.app.Application;

import com.google.mlkit.common.MlKit;

public final class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        MlKit.initialize(this);
    }
}
