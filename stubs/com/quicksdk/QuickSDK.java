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

    public QuickSDK setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public QuickSDK setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    /** Whether the SDK shows its own exit dialog: the system property quicksdk.exitDialog. */
    public boolean isShowExitDialog() {
        return Boolean.getBoolean("quicksdk.exitDialog");
    }
}
