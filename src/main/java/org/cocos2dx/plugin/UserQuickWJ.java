/*
 * Login plugin adapter whose methods delegate to QuickWrapperWJ. The constructor records the
 * context as the game Activity and registers this instance as the user adapter, so init, login,
 * logout, switch-account and exit results are reported to it. isInited and isLogined read the
 * wrapper's static flags, which change only in SDK callbacks.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class UserQuickWJ implements InterfaceUser {
    protected static String TAG = "UserQuickWJ";
    private Context mContext = null;
    private static boolean isDebug = false;

    public UserQuickWJ(Context context){
        mContext = context;
        QuickWrapperWJ.setGameActivity((Activity)context);
        QuickWrapperWJ.setUserAdapter(this);
    }

    @Override
    public void configDeveloperInfo(Hashtable<String, String> cpInfo) {

    }

    /**
     * Init must succeed before login does anything, because login checks the init flag.
     */
    public void initSDK(){
        QuickWrapperWJ.initSDK();
    }

    public void exit(){ QuickWrapperWJ.exit();}

    public boolean isInited(){
        return QuickWrapperWJ.isInited;
    }

    public String getLoginData(){
        return QuickWrapperWJ.getLoginData();
    }

    public void submitUserInfo(String userinfo){
        QuickWrapperWJ.submitUserInfo(userinfo);
    }

    @Override
    public void login() {
        Log.i(TAG,"login");
        QuickWrapperWJ.login();

    }

    @Override
    public void logout() {
        Log.i(TAG,"logout");
        QuickWrapperWJ.logout();

    }

    @Override
    public boolean isLogined() {
        return QuickWrapperWJ.isLogined;
    }

    @Override
    public String getSessionID() {

        // No session id is kept; login credentials come from getLoginData instead.
        return "";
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
