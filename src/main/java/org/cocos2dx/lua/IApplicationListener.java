/*
 * Callbacks that a proxy Application forwards its lifecycle events to: creation, configuration
 * change, termination and base-context attachment.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

    public void onProxyCreate();

    public void onProxyConfigurationChanged(Configuration newConfig);

    public void onProxyTerminate();

    public void onProxyAttachBaseContext(Context base);

}
