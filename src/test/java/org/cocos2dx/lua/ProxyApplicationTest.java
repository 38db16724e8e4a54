/*
 * Checks that the application named in the manifest is a ProxyApplication whose private listener
 * field holds a CoatardApplication. That CoatardApplication must share the proxy's base context
 * and receive the configuration changes the proxy gets.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertSame;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyApplicationTest {

    @Test
    public void theManifestsApplicationForwardsToCoatardApplication() throws Exception {
        ProxyApplication proxy = (ProxyApplication) RuntimeEnvironment.getApplication();
        // The field is private, so reflection reads it; renaming it breaks this test.
        Field field = ProxyApplication.class.getDeclaredField("listener");
        field.setAccessible(true);
        CoatardApplication coatard = (CoatardApplication) field.get(proxy);
        // The same base context shows the inner application was attached to the proxy's context
        // rather than given one of its own.
        assertSame(proxy.getBaseContext(), coatard.getBaseContext());

        // A one-element array lets the anonymous callback record the value, since captured locals
        // cannot be reassigned.
        Configuration[] seen = new Configuration[1];
        coatard.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                seen[0] = newConfig;
            }

            @Override
            public void onLowMemory() {
            }
        });
        Configuration config = new Configuration();
        proxy.onConfigurationChanged(config);
        // The very object passed to the proxy must reach callbacks registered on
        // CoatardApplication.
        assertSame(config, seen[0]);
    }
}
