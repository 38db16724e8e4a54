/*
 * Stand-in for the Cocos2d-x plugin-x user result channel (an engine that can't be had here). The
 * engine would hand the result to the game's Lua; here it is logged.
 */
package org.cocos2dx.plugin;

import android.util.Log;

public class UserWrapper {
    public static void onActionResult(InterfaceUser adapter, int code, String msg) {
        Log.i("UserWrapper", adapter.getClass().getSimpleName() + " code=" + code + " " + msg);
    }
}
