/*
 * Checks that PluginService, created through Robolectric, returns START_STICKY from onStartCommand
 * and throws UnsupportedOperationException from onBind.
 */
package com.yy.small.pluginmanager;

import static org.junit.Assert.assertEquals;

import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginServiceTest {

    @Test
    public void startsStickyAndRefusesBinding() {
        PluginService service = Robolectric.buildService(PluginService.class).create().get();

        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        // Only the expected exception is caught; if onBind returns normally, the AssertionError
        // fails the test.
        try {
            service.onBind(new Intent());
            throw new AssertionError("binding should be refused");
        } catch (UnsupportedOperationException expected) {
            // binding is not supported
        }
    }
}
