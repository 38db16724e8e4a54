/*
 * Stand-in for QuickSDK's exit callback (a sign-in and billing service that can't be had here).
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
