/*
 * Drives UserQuickWJ and IAPQuickWJ against the com.quicksdk classes and reads the outcomes from
 * the log: result codes under UserWrapper and IAPWrapper, SDK calls under QuickSDK, Lua calls
 * under Cocos2dxLuaJavaBridge. Each action is followed by idle(), which runs the main looper
 * before anything is checked. The static flags on QuickWrapperWJ, the User singleton's signed-in
 * account and the quicksdk system properties all outlive a test. For that reason setUp resets the
 * flags, and tearDown logs out and clears the properties.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quicksdk.Payment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickPluginTest {
    /**
     * ROLE is left open after its last comma; each test appends sceneValue, playerGender and the
     * closing brace.
     */
    private static final String ROLE = "{\"serverId\":12,\"serverName\":\"s12\",\"playerName\":\"hero\",\"userId\":1001,"
            + "\"coin\":\"500\",\"vipLevel\":3,\"playerLevel\":40,\"leagueName\":\"red\",\"createRoleTime\":\"1767225600\","
            + "\"leagueId\":\"7\",\"power\":9000,";
    private static final String ORDER = "{\"serverId\":12,\"serverName\":\"s12\",\"playerName\":\"hero\",\"userId\":1001,"
            + "\"playerLevel\":40,\"vipLevel\":3,\"coin\":500,\"leagueName\":\"red\",\"order_id\":\"order-1\","
            + "\"goodsName\":\"gems\",\"productIdx\":\"p6\",\"amount\":6}";

    private Activity activity;
    private UserQuickWJ user;
    private IAPQuickWJ iap;

    @Before
    public void setUp() {
        // These flags are static and would otherwise carry one test's init or login into the next.
        QuickWrapperWJ.isInited = false;
        QuickWrapperWJ.isLogined = false;
        // User.login reads this property as the entered account; a non-empty value makes login
        // succeed.
        System.setProperty("quicksdk.account", "alice");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        user = new UserQuickWJ(activity);
        iap = new IAPQuickWJ(activity);
    }

    @After
    public void tearDown() {
        // User keeps the last account in a singleton. Without this logout, a later login as alice
        // after bob would count as an account switch (code 2) rather than a login (code 0).
        if (QuickWrapperWJ.isLogined) {
            user.logout();
            idle();
        }
        // System properties are JVM-wide, so leaving them set would change later tests.
        System.clearProperty("quicksdk.account");
        System.clearProperty("quicksdk.exitDialog");
    }

    @Test
    public void initReportsSuccessOrFailure() {
        user.initSDK();
        idle();
        assertTrue(user.isInited());
        // A successful init reports 4; a failed one reports 5.
        assertEquals(List.of("4"), codes("UserWrapper"));

        QuickWrapperWJ.isInited = false;
        // With no Activity, Sdk.init fails, giving code 5.
        new UserQuickWJ(null).initSDK();
        idle();
        // The flag was cleared by hand above, so this shows the failed init did not set it.
        assertFalse(user.isInited());
        // The log was not cleared in between, so both codes appear, in order.
        assertEquals(List.of("4", "5"), codes("UserWrapper"));
    }

    @Test
    public void loginGivesTheAccountAndNothingBeforeInit() throws Exception {
        user.login();
        idle();
        // Before init, login reports no code at all.
        assertEquals(List.of(), codes("UserWrapper"));

        init();
        user.login();
        idle();
        assertTrue(user.isLogined());
        assertEquals(List.of("0"), codes("UserWrapper"));
        JSONObject data = new JSONObject(user.getLoginData());
        assertEquals("alice", data.getString("username"));
        // User derives the uid from the account name and makes a random token, so neither is
        // empty.
        assertFalse(data.getString("uid").isEmpty());
        assertFalse(data.getString("token").isEmpty());
    }

    @Test
    public void cancelledLoginReportsOne() {
        init();
        System.clearProperty("quicksdk.account");
        // An unset account is treated as a cancelled login, which reports 1 and leaves the user
        // logged out.
        user.login();
        idle();
        assertFalse(user.isLogined());
        assertEquals(List.of("1"), codes("UserWrapper"));
    }

    @Test
    public void accountSwitchReportsTwoWithTheNewAccount() throws Exception {
        init();
        user.login();
        idle();
        String aliceUid = new JSONObject(user.getLoginData()).getString("uid");
        System.setProperty("quicksdk.account", "bob");
        user.login();
        idle();
        // Logging in as a different account while alice is signed in goes through the switch
        // notifier and reports 2.
        assertEquals(List.of("0", "2"), codes("UserWrapper"));
        JSONObject data = new JSONObject(user.getLoginData());
        assertEquals("bob", data.getString("username"));
        // The uid is derived from the account name, so bob's differs from alice's.
        assertFalse(aliceUid.equals(data.getString("uid")));
    }

    @Test
    public void submitUserInfoReportsScenesOneTwoAndFourAfterLogin() {
        user.submitUserInfo(ROLE + "\"sceneValue\":1,\"playerGender\":1}");
        // Before login, role info is not passed on to the SDK.
        assertEquals(List.of(), logs("QuickSDK"));

        init();
        user.login();
        idle();
        for (int scene : new int[] {1, 0, 2, 4}) {
            user.submitUserInfo(ROLE + "\"sceneValue\":" + scene + ",\"playerGender\":1}");
        }
        List<String> reports = logs("QuickSDK");
        // Of scenes 1, 0, 2 and 4, only 0 is not reported, so four submits give three reports.
        assertEquals(3, reports.size());
        // The report starts with serverID because the role record keeps values in the order the
        // plugin sets them.
        assertTrue(reports.get(0), reports.get(0).startsWith("setGameRoleInfo {serverID=12, serverName=s12, gameRoleName=hero"));
        // Only scene 1 counts as role creation; scenes 2 and 4 report isCreateRole=false.
        assertTrue(reports.get(0).endsWith("isCreateRole=true"));
        assertTrue(reports.get(1).endsWith("isCreateRole=false"));
        assertTrue(reports.get(2).endsWith("isCreateRole=false"));
    }

    @Test
    public void playerGenderPicksTheGenderAndPartyRoleLabels() {
        init();
        user.login();
        idle();
        // Each row holds a playerGender value, the expected gender label and the expected party
        // role label; 9 falls outside 0 to 3 and gets the last label.
        String[][] labels = {{"0", "女", "成员"}, {"1", "男", "长老"}, {"2", "女", "副盟主"}, {"3", "女", "盟主"}, {"9", "女", "无"}};
        for (String[] label : labels) {
            user.submitUserInfo(ROLE + "\"sceneValue\":2,\"playerGender\":" + label[0] + "}");
        }
        List<String> reports = logs("QuickSDK");
        for (int i = 0; i < labels.length; i++) {
            assertTrue(reports.get(i), reports.get(i).contains("gameRoleGender=" + labels[i][1] + ","));
            // partyRoleId is 0 for every gender; only the party role name changes.
            assertTrue(reports.get(i), reports.get(i).contains("partyRoleId=0, partyRoleName=" + labels[i][2] + ","));
        }
    }

    @Test
    public void logoutReportsTwo() {
        init();
        user.login();
        idle();
        user.logout();
        idle();
        // Logout reports 2, the same code as an account switch.
        assertEquals(List.of("0", "2"), codes("UserWrapper"));
    }

    @Test
    public void exitUsesTheSdkDialogOrElseTheGamesExitView() {
        init();
        user.exit();
        idle();
        // By default QuickSDK shows no exit dialog, so the plugin asks Lua to open the game's own
        // exit view and reports no code.
        assertEquals(List.of("openExitView(false)"), logs("Cocos2dxLuaJavaBridge"));
        assertEquals(List.of(), codes("UserWrapper"));

        System.setProperty("quicksdk.exitDialog", "true");
        user.exit();
        idle();
        // With the SDK dialog on, the SDK exit succeeds and reports 6, and no further Lua call is
        // made.
        assertEquals(List.of("6"), codes("UserWrapper"));
        assertEquals(1, logs("Cocos2dxLuaJavaBridge").size());
    }

    @Test
    public void payHandsTheOrderToTheSdkAndReportsItsResult() throws Exception {
        iap.pay(ORDER);
        idle();
        // Before init, pay never reaches the SDK.
        assertEquals(List.of(), logs("QuickSDK"));

        init();
        iap.pay(ORDER);
        iap.pay(ORDER.replace("order-1", "order-2").replace("\"amount\":6", "\"amount\":30"));
        idle();
        // extrasParams and count=1 are not in the order JSON, so the plugin supplies them itself.
        assertTrue(logs("QuickSDK").get(0).startsWith("pay {cpOrderID=order-1, goodsName=gems, goodsID=p6, extrasParams=额外参数, amount=6, count=1}"));
        assertTrue(logs("QuickSDK").get(1).startsWith("pay {cpOrderID=order-2, goodsName=gems, goodsID=p6, extrasParams=额外参数, amount=30, count=1}"));
        // Payment answers unpaid by default, so both orders fail with code 1.
        assertEquals(List.of("1", "1"), codes("IAPWrapper"));

        Field paid = Payment.class.getDeclaredField("paid");
        paid.setAccessible(true);
        // paid is private on the Payment singleton; the finally block resets it even if pay
        // throws, so later tests still see unpaid orders.
        paid.setBoolean(Payment.getInstance(), true);
        try {
            iap.pay(ORDER);
            idle();
        } finally {
            paid.setBoolean(Payment.getInstance(), false);
        }
        // A paid order reports 0.
        assertEquals(List.of("1", "1", "0"), codes("IAPWrapper"));
    }

    @Test(expected = RuntimeException.class)
    public void payRejectsMalformedJson() {
        init();
        // Malformed JSON escapes as an unchecked exception instead of being reported as a failure
        // code.
        iap.pay("{order_id:");
    }

    private void init() {
        user.initSDK();
        idle();
        // Clearing the log after init keeps code 4 out of later assertions.
        ShadowLog.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The result codes, as UserWrapper and IAPWrapper report them. */
    private static List<String> codes(String tag) {
        List<String> codes = new ArrayList<>();
        for (String message : logs(tag)) {
            // The greedy leading pattern takes the last " code=" followed by digits and a space,
            // so a message like "IAPQuickWJ code=1 order failed" gives 1; a message without that
            // shape is kept whole.
            codes.add(message.replaceFirst(".* code=(\\d+) .*", "$1"));
        }
        return codes;
    }
}
