/*
 * Stand-in for the Cocos2d-x engine's Java-to-Lua bridge (an engine that can't be had here). No
 * Lua runs, so each call is logged instead.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
    }
}
