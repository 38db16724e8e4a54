/*
 * Exercises JniComponent's static helpers on Robolectric shadows. Before each test, setUp builds a
 * fresh Activity and passes it to JniComponent.setContext, and every helper called afterwards
 * works through that Activity. Each test first sets shadow state (permissions, device id, active
 * network, installed viewers), then checks what the helper returned, started, toasted or copied.
 * The handle method registers a viewer for a URI scheme, so GotoGoogleStore can be steered through
 * its fallbacks.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JniComponentTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so it can start activities
        // and hand out system services like a running screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This must happen before any JniComponent call, or the helpers would still reach the
        // previous test's Activity.
        JniComponent.setContext(activity);
    }

    @Test
    public void getMacIdAsksForThePermissionWhenDenied() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // When the permission is denied, getMacID has no id to give, so it returns null and only
        // asks for the permission; the user's answer never reaches this call.
        assertNull(JniComponent.getMacID());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void getMacIdGivesTheDeviceIdWhenGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The shadow TelephonyManager returns exactly the id set here, so getMacID must pass the
        // device id through unchanged.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", JniComponent.getMacID());
    }

    @Test
    public void openUrlAndInstallStartViewers() {
        JniComponent.openURL("https://example.org/news");
        // getNextStartedActivity removes the intent it returns, so the call after install sees
        // only the install intent.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/news"), view.getData());

        JniComponent.install("/sdcard/game.apk");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A bare file path is turned into a file: URI, and the package-archive type below is what
        // lets an installer match the intent.
        assertEquals(Uri.parse("file:///sdcard/game.apk"), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void getApkPathIsThePackagesFolder() {
        // The expected path is the external storage root plus the package's newPackage folder
        // under Android/data, with a trailing slash.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/data/org.syvovel.quick/newPackage/", JniComponent.getApkPath());
    }

    @Test
    public void getNetStatusFollowsTheActiveNetwork() {
        // By default Robolectric's ConnectivityManager reports a connected active network, so the
        // result is true; with no active network, the next check expects false.
        assertTrue(JniComponent.getNetStatus());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(JniComponent.getNetStatus());
    }

    @Test(expected = Resources.NotFoundException.class)
    public void getRStringValThrowsOnAnUnknownName() {
        // An unknown resource name throws rather than giving null or an empty string, so callers
        // must pass names that exist.
        JniComponent.getRStringVal("noSuchString");
    }

    @Test
    public void getPluginDataNamesBothPlugins() throws Exception {
        // GameExample feeds these same two keys to Class.forName to create the plugins, so
        // renaming a key breaks plugin loading.
        JSONObject data = new JSONObject(JniComponent.getPluginData());
        assertEquals("UserQuickWJ", data.getString("userPluginName"));
        assertEquals("IAPQuickWJ", data.getString("iapPluginName"));
    }

    @Test
    public void getChannelNameIsFormattedOnceAChannelTypeIsSet() {
        JniComponent.setQuickChannelType(-1);
        // With -1, the name stays as the bare format pattern; with 7 it is filled in as quick7.
        assertEquals("quick%d", JniComponent.getChannelName());
        JniComponent.setQuickChannelType(7);
        assertEquals("quick7", JniComponent.getChannelName());
    }

    @Test
    public void gotoGoogleStoreTriesTheStoreThenABrowserThenToasts() {
        JniComponent.GotoGoogleStore();
        // With neither the store nor a browser installed, nothing is started and a toast is the
        // only result.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You didn't install the Google Play Store, nor the browser!", ShadowToast.getTextOfLatestToast());

        // Handlers registered here stay for the rest of the test, so the third step has both a
        // browser and the store available; the store intent winning there shows it is tried first.
        handle("com.android.browser", "https");
        JniComponent.GotoGoogleStore();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=org.syvovel.quick"),
                shadowOf(activity).getNextStartedActivity().getData());

        handle("com.android.vending", "market");
        JniComponent.GotoGoogleStore();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store intent is pinned to the store's package, so no other app that handles market:
        // can take it.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(Uri.parse("market://details?id=org.syvovel.quick"), store.getData());
    }

    @Test
    public void copyToKeyboardFillsTheClipboard() {
        JniComponent.copyToKeyboard("invite-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text must be the first item of the primary clip.
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private void handle(String packageName, String scheme) {
        ComponentName viewer = new ComponentName(packageName, packageName + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents passed to startActivity only match filters that carry CATEGORY_DEFAULT;
        // without it, the viewer would never be resolved.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }
}
