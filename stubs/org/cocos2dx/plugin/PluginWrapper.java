/*
 * Stand-in for the Cocos2d-x plugin-x helper (an engine that can't be had here): runs work on the
 * main thread.
 */
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
