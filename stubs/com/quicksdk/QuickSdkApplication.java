/*
 * Stand-in for QuickSDK's application class (a sign-in and billing service that can't be had
 * here): a plain Application.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
