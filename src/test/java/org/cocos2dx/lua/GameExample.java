/*
 * The example: does the engine's part, and no more, on Robolectric. Android starts the application
 * that the manifest names; the engine builds its Activity, hands it to JniComponent, creates the
 * plugins that getPluginData names and calls them as the game's Lua does. Each result is printed,
 * and what the SDK and the engine report shows as their log lines (UserWrapper, IAPWrapper,
 * QuickSDK, Cocos2dxLuaJavaBridge). Run it with the command in README.md; surefire's default run
 * leaves it out by its name.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.cocos2dx.plugin.IAPQuickWJ;
import org.cocos2dx.plugin.UserQuickWJ;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        print("application", RuntimeEnvironment.getApplication().getClass().getName());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JniComponent.setContext(activity);
        JSONObject plugins = new JSONObject(JniComponent.getPluginData());
        UserQuickWJ user = (UserQuickWJ) create(plugins.getString("userPluginName"), activity);
        IAPQuickWJ iap = (IAPQuickWJ) create(plugins.getString("iapPluginName"), activity);

        user.initSDK();
        idle();
        print("isInited", user.isInited());
        user.login();
        idle();
        print("isLogined", user.isLogined());
        print("getLoginData", user.getLoginData());
        user.submitUserInfo("{\"sceneValue\":1,\"serverId\":12,\"serverName\":\"s12\",\"playerName\":\"hero\","
                + "\"userId\":1001,\"coin\":\"500\",\"vipLevel\":3,\"playerLevel\":40,\"leagueName\":\"red\","
                + "\"createRoleTime\":\"1767225600\",\"leagueId\":\"7\",\"playerGender\":1,\"power\":9000}");
        iap.pay("{\"serverId\":12,\"serverName\":\"s12\",\"playerName\":\"hero\",\"userId\":1001,\"playerLevel\":40,"
                + "\"vipLevel\":3,\"coin\":500,\"leagueName\":\"red\",\"order_id\":\"order-1\",\"goodsName\":\"gems\","
                + "\"productIdx\":\"p6\",\"amount\":6}");
        idle();
        user.logout();
        idle();
        user.exit();
        idle();
        JniComponent.setQuickChannelType(3);
        print("getChannelName", JniComponent.getChannelName());
        print("getNetStatus", JniComponent.getNetStatus());
    }

    /** As the engine does: org.cocos2dx.plugin.<name>, created with the Activity. */
    private static Object create(String name, Activity activity) throws Exception {
        print("plugin", name);
        return Class.forName("org.cocos2dx.plugin." + name).getConstructor(Context.class).newInstance(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String what, Object value) {
        System.out.println("example: " + what + " = " + value);
    }
}
