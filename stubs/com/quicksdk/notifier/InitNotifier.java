/*
 * Stand-in for QuickSDK's init callback (a sign-in and billing service that can't be had here).
 */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
