/*
 * Stand-in for QuickSDK's account calls (a sign-in service that can't be had here). The system
 * property quicksdk.account stands for what the user enters on the SDK's login screen: unset or
 * empty is a cancelled login. A login while another account is signed in is an account switch.
 */
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class User {
    private static final User instance = new User();
    private String account;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        String entered = System.getProperty("quicksdk.account");
        if (TextUtils.isEmpty(entered)) {
            QuickSDK.getInstance().loginNotifier.onCancel();
            return;
        }
        String uid = UUID.nameUUIDFromBytes(entered.getBytes(StandardCharsets.UTF_8)).toString();
        UserInfo userInfo = new UserInfo(uid, entered, UUID.randomUUID().toString());
        boolean isSwitch = account != null && !account.equals(entered);
        account = entered;
        if (isSwitch) {
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(userInfo);
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
        }
    }

    public void logout(Activity activity) {
        account = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i("QuickSDK", "setGameRoleInfo " + roleInfo + " isCreateRole=" + isCreateRole);
    }
}
