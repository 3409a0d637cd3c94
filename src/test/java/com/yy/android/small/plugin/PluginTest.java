/*
 * Checks Plugin's matching rules. A comma-separated action list matches a query regardless of
 * surrounding spaces, but never an empty or null query. A plugin without actions matches only a
 * null or empty query. Launch mode and component type match only the values given to the
 * constructor.
 */
package com.yy.android.small.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    @Test
    public void matchesTrimmedActionsOnly() {
        Plugin plugin = new Plugin("id", 1, "a, b", "1.0", "com.example", 2);

        // " b " matches the list "a, b", so surrounding spaces on either side are ignored.
        assertTrue(plugin.matchAction(" b "));
        assertTrue(plugin.matchAction("a"));
        assertFalse(plugin.matchAction("c"));
        assertFalse(plugin.matchAction(""));
        assertFalse(plugin.matchAction(null));
    }

    @Test
    public void emptyQueryMatchesOnlyAPluginWithoutActions() {
        Plugin plugin = new Plugin("id", 1, null, "1.0", "com.example", 2);

        assertTrue(plugin.matchAction(null));
        assertTrue(plugin.matchAction(""));
        assertFalse(plugin.matchAction("a"));
    }

    @Test
    public void matchesLaunchModeAndComTypeAndHasNoLibraryPathWithoutApk() {
        Plugin plugin = new Plugin("id", 1, "a", "1.0", "com.example", 2);

        assertTrue(plugin.matchLaunchMode(1));
        assertFalse(plugin.matchLaunchMode(2));
        assertTrue(plugin.matchComType(2));
        assertFalse(plugin.matchComType(1));
        // The constructor is given no package file, so no library path is known.
        assertNull(plugin.getLibraryPath());
    }
}
