/*
 * Application that forwards its lifecycle callbacks to a listener whose class name comes from the
 * ProxyApplicationName string resource. The listener is created in attachBaseContext, which the
 * platform calls before onCreate, so onCreate can already reach it. If creation fails, the field
 * stays null and each forward is skipped.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ProxyApplication extends Application {


    private IApplicationListener listener;

    @Override
    public void onCreate() {
    	System.out.println("ProxyApplication: onProxyCreate");
        super.onCreate();

        if(listener != null){

            listener.onProxyCreate();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // The listener is created here rather than in onCreate so that onProxyAttachBaseContext
        // can receive the base context. Resources are only reachable after super.attachBaseContext
        // has run.
        listener = initProxyApplication();

        if(listener != null){

            listener.onProxyAttachBaseContext(base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        if(listener != null){

            listener.onProxyConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();


        if(listener != null){

            listener.onProxyTerminate();
        }
    }


    // 按字符串资源 ProxyApplicationName 中的类名反射创建监听器
    private IApplicationListener initProxyApplication() {

        try {

            int resId = this.getResources().getIdentifier("ProxyApplicationName", "string", this.getPackageName());

            Class<?> clazz = Class.forName(getResources().getString(resId));

            // Needs a public no-argument constructor. A class that does not implement
            // IApplicationListener throws ClassCastException, which is not caught here.
            return (IApplicationListener) clazz.newInstance();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}
