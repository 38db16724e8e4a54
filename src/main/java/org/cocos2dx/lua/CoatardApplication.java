/*
 * The application that ProxyApplication stands for: the platform starts ProxyApplication, which
 * creates this class by the name in its ProxyApplicationName string and forwards each lifecycle
 * callback here. Each callback hands on to this class's own lifecycle, so QuickSdkApplication sees
 * attachBaseContext, onCreate, onConfigurationChanged and onTerminate as if it had been started.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.res.Configuration;

import com.quicksdk.QuickSdkApplication;

public class CoatardApplication extends QuickSdkApplication implements IApplicationListener {
    @Override
    public void onCreate(){
        super.onCreate();
    }

    @Override
    public void onProxyCreate() {
        onCreate();
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onProxyTerminate() {
        onTerminate();
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        attachBaseContext(base);
    }
}
