/*
 * Stand-in for QuickSDK's entry point (a sign-in and billing service that can't be had here): one
 * instance that keeps the notifiers the game sets, for Sdk, User and Payment to answer through.
 */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LogoutNotifier logoutNotifier;
    LoginNotifier loginNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    ExitNotifier exitNotifier;
    PayNotifier payNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    /** Whether the SDK shows its own exit dialog: the system property quicksdk.exitDialog. */
    public boolean isShowExitDialog() {
        return Boolean.getBoolean("quicksdk.exitDialog");
    }
}
