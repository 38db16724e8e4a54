/*
 * Static helpers acting on one shared Activity: reading the telephony device id, opening URLs and
 * the Google Play page, starting install of a downloaded package, checking network status, copying
 * to the clipboard, and reading string resources for channel and plugin names. setContext must run
 * before the methods that use mActivity, which are most of them. The channel type stored by
 * setQuickChannelType is kept statically and changes how getChannelName formats the channel
 * resource.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class JniComponent
{
    /**
     * Shared by every method that touches the Activity; it stays null until setContext is called,
     * so earlier calls throw NullPointerException.
     */
    public static Activity mActivity = null;
    public static void setContext(Activity s){
        mActivity = s;
    }

    /**
     * A value of -1 means no channel type has been set, and getChannelName then returns the
     * channel resource unformatted.
     */
    private static int quickChannelType = -1;

    /**
     * Returns the telephony device id, or null when READ_PHONE_STATE is denied. That branch passes
     * the permission to PermissionHelper and leaves szImei null, so this call returns null even if
     * the permission is granted afterwards.
     */
    public static String getMacID()
    {
        TelephonyManager TelephonyMgr = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        String szImei = null;
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
            PermissionHelper.runOnPermissionGranted(mActivity, Manifest.permission.READ_PHONE_STATE);
        } else  {
            szImei = TelephonyMgr.getDeviceId();
        }
        if (szImei == null) {
            Log.e("获取android IMEI地址失败", "0000000");
        }
        Log.e("获取android IMEI地址 "+ szImei, "00000000");
        return szImei;
    }

    public static void openURL(String url)
    {
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.setData(Uri.parse(url));
        mActivity.startActivity(i);
    }

    public static void checkVersion()
    {
    }

    public static void install(final String filePath)
    {
        final Intent intent=new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder localBuilder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(localBuilder.build());
        }
        final File apkFile = new File(filePath);

        // Lets the receiving installer read the file URI; the MIME type set below marks the file
        // as an APK.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }

    public static String getApkPath() {
        // Example: the result is <external storage>/Android/data/<package name>/newPackage/,
        // ending in a slash so that a file name can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Android/data/" + mActivity.getApplicationInfo().packageName + "/newPackage/";
    }
    // 检测网络是否可用
    public static boolean getNetStatus() {
        ConnectivityManager cm = (ConnectivityManager) (mActivity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and this counts as
        // unavailable.
        return activeNetwork != null && activeNetwork.isAvailable();
    }

    //根据键名获取r.string下的变量
    public static String getRStringVal(String key){
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, so callers must pass a key that exists.
        int resId = mActivity.getResources().getIdentifier(key, "string", mActivity.getPackageName());
        return mActivity.getResources().getString(resId);
    }

    //渠道接口设置渠道号
    public static void setQuickChannelType(int channelType){
        Log.i("JniComponent", "setQuickChannelType "+channelType);
        quickChannelType = channelType;
    }

    //获取插件名称
    public static String getPluginData(){
        String userPluginName = JniComponent.getRStringVal("userPluginName");
        String iapPluginName = JniComponent.getRStringVal("iapPluginName");
        // The result looks like {"userPluginName":"…","iapPluginName":"…"}, and both values are
        // read from string resources of those names.
        JSONObject pluginName =new JSONObject();
        try {
            pluginName.put("userPluginName", userPluginName);
            pluginName.put("iapPluginName", iapPluginName);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        System.out.println(pluginName.toString());
        return  pluginName.toString();
    }

    //获取渠道号
    public static String getChannelName(){
        // Example: if the channel resource is "ch%d" and setQuickChannelType(7) was called, this
        // returns "ch7". Without a format specifier the extra argument is ignored and the resource
        // comes back as is.
        if(quickChannelType == -1){
            //不是多渠道
            return getRStringVal("channel");
        }else {
            //多渠道 往渠道号中占位
            return String.format(getRStringVal("channel"), quickChannelType);
        }
    }



    public static void GotoGoogleStore(){
        //获取当前应用包名
        String appPkg = mActivity.getPackageName();
        if(TextUtils.isEmpty(appPkg)){
            return;
        }
        //拼装Uri地址
        Uri uri = Uri.parse("market://details?id=" + appPkg);
        //生成Intent
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //指定打开Google Play
        intent.setPackage("com.android.vending");
        // Starts the store activity in a task separate from the game's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //检查是否存在应用市场
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(intent);
        } else {
            //未找到应用商店，改用浏览器打开
            intent.setPackage(null);
            // Clearing the package lets any app that handles https links, such as a browser,
            // resolve the web store URL.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg));
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(intent);
            } else {
                //没有浏览器
                Toast.makeText(mActivity, "You didn't install the Google Play Store, nor the browser!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void copyToKeyboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever the primary clipboard held before.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clipData);
    }
}
