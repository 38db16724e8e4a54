/*
 * Payment plugin adapter that hands its work to QuickWrapperWJ's static state. Constructing it
 * stores the context as the game Activity and registers this instance as the IAP adapter, so SDK
 * pay results are reported against it. pay(String) is the only method here that starts a purchase.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class IAPQuickWJ implements InterfaceIAP {
    protected static String TAG = "IAPQuickWJ";
    private Context mContext;
    private static boolean isDebug = false;
    private static boolean paying = false;

    public IAPQuickWJ(Context context){
        mContext = context;
        // Throws ClassCastException unless the context is an Activity.
        QuickWrapperWJ.setGameActivity((Activity)context);
        QuickWrapperWJ.setIAPAdapter(this);
    }

    public void pay(String jsonStr)
    {
        QuickWrapperWJ.pay(jsonStr);
    }

    @Override
    public void payForProduct(Hashtable<String, String> cpInfo) {

    }

    @Override
    public void configDeveloperInfo(Hashtable<String, String> cpInfo) {

    }

    @Override
    public void setDebugMode(boolean debug) {
        isDebug = debug;
    }

    @Override
    public String getSDKVersion() {
        return "";
    }

    @Override
    public String getPluginVersion() {
        return "";
    }
}
