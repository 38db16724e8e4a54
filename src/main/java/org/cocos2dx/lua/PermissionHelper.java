/*
 * Asks the user for a permission that a JniComponent helper found denied. The answer arrives
 * later through the Activity's onRequestPermissionsResult; the helper's own call does not wait.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {
    private static final int REQUEST_CODE = 1;

    public static void runOnPermissionGranted(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }
}
