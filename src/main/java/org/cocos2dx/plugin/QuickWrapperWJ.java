/*
 * Static bridge between the game's user and payment adapters and QuickSDK. It registers SDK
 * notifiers, posts SDK calls to the main thread through PluginWrapper, and turns each callback
 * into a numeric result code sent to UserWrapper or IAPWrapper. All state is shared statically:
 * the game Activity and both adapters must be set by the adapter constructors before any call.
 * isInited gates login and pay, and isLogined gates submitUserInfo. Login fills loginData from the
 * SDK's user info, while pay parses each request into its own payJson before building the order on
 * the main thread.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickWrapperWJ {
    private static final String TAG = "QuickWrapperWJ";
    private static final String ProductKey = "YOUR_PRODUCT_KEY";
    private static final String ProductCode = "YOUR_PRODUCT_CODE";
    private static final String Callback_Key = "YOUR_CALLBACK_KEY";
    private static final String Md5_Key = "YOUR_MD5_KEY";
    /**
     * Passed to every SDK call; it stays null until an adapter constructor sets it.
     */
    private static Activity sGameActivity = null;
    private static  InterfaceUser mUserAdapter = null;
    private static InterfaceIAP mIAPAdapter = null;
    /**
     * Written only by the login and switch-account notifiers, and read by submitUserInfo and
     * UserQuickWJ.isLogined.
     */
    public static boolean isLogined = false;
    /**
     * True only after the SDK reports init success, and reset to false on init failure.
     */
    public static boolean isInited = false;
    /**
     * Holds uid, token and username from the last login or account switch. It is replaced with an
     * empty object at the start of each login.
     */
    private static JSONObject loginData = new JSONObject();

    public static void setGameActivity(Activity activity){

        sGameActivity = activity;
    }

    public static void setUserAdapter(InterfaceUser adapter){
        mUserAdapter = adapter;
    }

    public static void setIAPAdapter(InterfaceIAP adapter){
        mIAPAdapter = adapter;
    }

    public static void initSDK() {
        Log.i(TAG, "initSDK");
        if (!isInited){
            // Notifiers are registered before init is posted, so the result callbacks are in place
            // when the SDK finishes. Result codes sent to the user adapter are 4 for success and 5
            // for failure.
            QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                @Override
                public void onSuccess() {
                    Log.i(TAG, "sdkinit succeed!");
                    isInited = true;

                    UserWrapper.onActionResult(mUserAdapter, 4, "sdkinit succeed!");
                }

                @Override
                public void onFailed(String message, String extension) {
                    isInited = false;
                    UserWrapper.onActionResult(mUserAdapter, 5, "sdkinit FAILED!");
                }
            });

            // Logout success reports code 2, the same code used for an account switch. Logout
            // failures are not reported.
            QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
                @Override
                public void onSuccess() {
                    UserWrapper.onActionResult(mUserAdapter, 2, "User Logout succeed!");
                }

                @Override
                public void onFailed(String message, String trace) {

                }
            });

            // The SDK init call is posted to the main thread. isInited stays false until the
            // notifier fires, so a login made in between does nothing.
            PluginWrapper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Sdk.getInstance().init(sGameActivity, ProductCode, ProductKey);
                }
            });

        }

    }

    public static void login() {
        Log.i(TAG, "login");
        // Without a completed init, this returns silently and no result reaches the user adapter.
        if (isInited)
        {
            // Login success reports code 0 after copying uid, token and username into loginData.
            // Failure reports code 1 with the SDK message, and cancel reports code 1 with a fixed
            // text.
            QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    isLogined = true;
                    putInLoginData("uid",userInfo.getUID());
                    putInLoginData("token",userInfo.getToken());
                    putInLoginData("username", userInfo.getUserName());
                    UserWrapper.onActionResult(mUserAdapter, 0, "User Login succeed!");
                }
                @Override
                public void onFailed(String message, String trace) {
                    isLogined = false;
                    UserWrapper.onActionResult(mUserAdapter, 1, message);
                }

                @Override
                public void onCancel() {
                    isLogined = false;
                    UserWrapper.onActionResult(mUserAdapter, 1, "User Login failed!");
                }
            });

            // An account switch overwrites the uid, token and username keys with the new user's
            // values and reports code 2. Failed or cancelled switches leave the flags and data
            // unchanged.
            QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    isLogined = true;
                    Log.e("quickWrapper",userInfo.getUID().toString());
                    putInLoginData("uid",userInfo.getUID());
                    putInLoginData("token",userInfo.getToken());
                    putInLoginData("username", userInfo.getUserName());
                    UserWrapper.onActionResult(mUserAdapter, 2, "User Login succeed!");
                }

                @Override
                public void onFailed(String message, String trace) {

                }

                @Override
                public void onCancel() {

                }
            });


            // Clearing here means getLoginData returns "{}" until the login notifier fills it.
            // This runs before the login call is posted, so it does not wipe the callback's data.
            loginData = new JSONObject();

            PluginWrapper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(sGameActivity);
                }
            });
        }

    }

    /**
     * Builds the role record from the JSON text. Each getInt or getString throws on a missing or
     * non-numeric key, and that is rethrown as RuntimeException. Integer fields become decimal
     * strings, so serverId 12 becomes "12".
     */
    private static GameRoleInfo initRoleInfo(String userinfo) {
        GameRoleInfo roleInfo = new GameRoleInfo();
        try {
            JSONObject gameUserInfo =  new JSONObject(userinfo);
            roleInfo.setServerID(Integer.valueOf(gameUserInfo.getInt("serverId")).toString()); //服务器ID
            roleInfo.setServerName(gameUserInfo.getString("serverName")); //服务器名称
            roleInfo.setGameRoleName(gameUserInfo.getString("playerName"));//游戏角色名称
            roleInfo.setGameRoleID(Integer.valueOf(gameUserInfo.getInt("userId")).toString());//游戏角色ID
            roleInfo.setGameBalance(gameUserInfo.getString("coin"));//游戏币余额
            roleInfo.setVipLevel(Integer.valueOf(gameUserInfo.getInt("vipLevel")).toString());//游戏角色VIP等级
            roleInfo.setGameUserLevel(Integer.valueOf(gameUserInfo.getInt("playerLevel")).toString());//游戏角色等级
            roleInfo.setPartyName(gameUserInfo.getString("leagueName"));//游戏角色所属的帮派或者是公会的名称
            roleInfo.setRoleCreateTime(gameUserInfo.getString("createRoleTime"));//游戏角色创建时间
            roleInfo.setPartyId(gameUserInfo.getString("leagueId"));//游戏角色所属的公会id
            // A playerGender of 1 gives the 男 label; every other value gives 女.
            if(gameUserInfo.getInt("playerGender")==1){
                roleInfo.setGameRoleGender("男");//游戏角色性别
            }else{
                roleInfo.setGameRoleGender("女");//游戏角色性别
            }
            roleInfo.setGameRolePower(Integer.valueOf(gameUserInfo.getInt("power")).toString());//游戏角色战力
            // The party role id is always "0". The same playerGender value picks the party role
            // name: 0 gives 成员, 1 长老, 2 副盟主, 3 盟主, and any other value 无.
            roleInfo.setPartyRoleId("0");//游戏角色在帮派中的id,行会ID
            if(gameUserInfo.getInt("playerGender")==0){
                roleInfo.setPartyRoleName("成员");//游戏角色在帮派中的名称
            }else if(gameUserInfo.getInt("playerGender")==1){
                roleInfo.setPartyRoleName("长老");//游戏角色在帮派中的名称
            }else if(gameUserInfo.getInt("playerGender")==2){
                roleInfo.setPartyRoleName("副盟主");//游戏角色在帮派中的名称
            }else if(gameUserInfo.getInt("playerGender")==3){
                roleInfo.setPartyRoleName("盟主");//游戏角色在帮派中的名称
            }else{
                roleInfo.setPartyRoleId("0");//游戏角色在帮派中的id,行会ID
                roleInfo.setPartyRoleName("无");//游戏角色在帮派中的名称
            }
            roleInfo.setProfessionId("0");//游戏角色职业id
            roleInfo.setProfession("无");//游戏角色职业名称
            roleInfo.setFriendlist("无");//游戏角色好友关系列表

        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return roleInfo;
    }

    /**
     * Ignored silently before login. sceneValue chooses the report: 1 sends the role with the
     * SDK's boolean argument true, 2 and 4 send it with false, and 0 or any other value sends
     * nothing. The same string is parsed again inside initRoleInfo.
     */
    public static void submitUserInfo(String userinfo){
        if(isLogined){
            try {
                JSONObject gameUserInfo =  new JSONObject(userinfo);
                if(gameUserInfo.getInt("sceneValue")==1){

                    User.getInstance().setGameRoleInfo(sGameActivity, initRoleInfo(userinfo),true);
                }else if (gameUserInfo.getInt("sceneValue")==0){

                }else if (gameUserInfo.getInt("sceneValue")==2){

                    User.getInstance().setGameRoleInfo(sGameActivity, initRoleInfo(userinfo),false);
                }else if (gameUserInfo.getInt("sceneValue")==4){

                    User.getInstance().setGameRoleInfo(sGameActivity, initRoleInfo(userinfo),false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }

        }

    }

    public static void logout() {
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(sGameActivity);
            }
        });

    }

    /**
     * The exit notifier reports only success, as code 6. When the SDK shows its own exit dialog,
     * exit is posted to the main thread; otherwise the Lua global function openExitView is called
     * with the string "false".
     */
    public static void exit() {
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                UserWrapper.onActionResult(mUserAdapter, 6, "User Exit succeed!");
            }
            @Override
            public void onFailed(String message, String trace) {
            }
        });
        if(QuickSDK.getInstance().isShowExitDialog()){
            PluginWrapper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Sdk.getInstance().exit(sGameActivity);
                }
            });

        }else{
            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("openExitView", "false");
        }

    }

    public static void pay(String jsonStr) {
        Log.i(TAG,jsonStr);

        // The pay notifier is replaced on every call, even when init has not completed. Results go
        // to the IAP adapter as 0 for success, 1 for failure with the SDK message, and 2 for
        // cancel.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                IAPWrapper.onPayResult(mIAPAdapter, 0, "pay success");
            }

            @Override
            public void onCancel(String cpOrderID) {

                IAPWrapper.onPayResult(mIAPAdapter, 2, "pay cancel");
            }
            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                IAPWrapper.onPayResult(mIAPAdapter, 1, message);
            }
        });


        // Before init, nothing is paid and no pay result is reported.
        if (isInited) {

            final JSONObject payJson;
            try {
                // The request is parsed on the calling thread into this call's payJson, which its
                // posted runnable reads later on the main thread. Malformed JSON is rethrown as
                // RuntimeException before anything is posted.
                payJson =new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }

            PluginWrapper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    GameRoleInfo roleInfo = new GameRoleInfo();
                    OrderInfo orderInfo = new OrderInfo();
                    // Any missing or non-numeric key throws inside the runnable, on the main
                    // thread, before Payment.pay is reached.
                    try {

                        //根据SDK提供的呼起sdk支付页的接口，传入支付所需信息
                        //传递角色信息
                        roleInfo.setServerID(Integer.valueOf(payJson.getInt("serverId")).toString()); //服务器ID
                        roleInfo.setServerName(payJson.getString("serverName")); //服务器名称
                        roleInfo.setGameRoleName(payJson.getString("playerName"));//游戏角色名称
                        roleInfo.setGameRoleID(Integer.valueOf(payJson.getInt("userId")).toString());//游戏角色ID
                        roleInfo.setGameUserLevel(Integer.valueOf(payJson.getInt("playerLevel")).toString());//游戏角色等级
                        roleInfo.setVipLevel(Integer.valueOf(payJson.getInt("vipLevel")).toString());//游戏角色VIP等级
                        roleInfo.setGameBalance(Integer.valueOf(payJson.getInt("coin")).toString());//游戏币余额
                        roleInfo.setPartyName(payJson.getString("leagueName"));//游戏角色所属的帮派或者是公会的名称


                        orderInfo.setCpOrderID(payJson.getString("order_id"));//游戏订单号
                        orderInfo.setGoodsName(payJson.getString("goodsName"));//商品名称
                        orderInfo.setGoodsID(payJson.getString("productIdx"));//商品ID
                        orderInfo.setExtrasParams("额外参数");//额外参数

                        //支付金额
                        int amount = payJson.getInt("amount");
                        // The amount is passed on exactly as read from the request, and each order
                        // is for a single item.
                        orderInfo.setAmount(amount);//价格
                        orderInfo.setCount(1);//商品个数
                    } catch (JSONException e) {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }
                    // Opens the SDK payment with the order and role; the outcome arrives through
                    // the pay notifier set above.
                    Payment.getInstance().pay(sGameActivity, orderInfo, roleInfo);

                }
            });
        }
    }

    public static String getLoginData() {
        // Returns the JSON text of loginData, such as {"uid":"…","token":"…","username":"…"} after
        // a login, or "{}" right after a login starts.
        return loginData.toString();
    }

    /**
     * put throws JSONException only for a null name or a non-finite number, and that is rethrown
     * here as RuntimeException. A null val removes the key instead of storing it.
     */
    private static void putInLoginData(String name,Object val){
        try {
            loginData.put(name, val);
            // 登录数据含token，只记录键名
            Log.i(TAG,"putInLoginData " + name);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
}
