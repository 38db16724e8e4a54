/*
 * Stand-in for QuickSDK's init and exit calls (a sign-in and billing service that can't be had
 * here). Init succeeds when it has an activity, a product code and a product key.
 */
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (activity == null) {
            QuickSDK.getInstance().initNotifier.onFailed("no activity", null);
        } else if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().initNotifier.onFailed("product code or key is empty", null);
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
