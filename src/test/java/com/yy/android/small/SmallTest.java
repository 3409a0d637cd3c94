/*
 * Checks the Small facade under Robolectric. startAction posts one SmallAction per call carrying
 * the exact objects passed. Update and set-up requests call back with success before returning.
 * Both plugin lists are empty, and currentProcessName matches the application's process.
 */
package com.yy.android.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.yy.mobile.RxBus;
import com.yy.small.pluginmanager.OnPluginUpdateFinishListener;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmallTest {

    @Test
    public void startActionPostsWhatWasPassedToSubscribers() {
        final List<SmallAction> received = new ArrayList<>();
        // Registered before any startAction, because a post reaches only current subscribers;
        // received keeps the events in post order.
        Disposable subscription = RxBus.getDefault().register(SmallAction.class)
                .subscribe(received::add);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Intent first = new Intent("first");
        Intent second = new Intent("second");
        Intent third = new Intent("third");

        Small.startAction(first, activity);
        Small.startAction(second, activity, container);
        Small.startAction(third, true);
        // Disposed right after the posts so this subscription on the shared static bus does not
        // outlive the test.
        subscription.dispose();

        // Three calls must give three events, and assertSame checks identity, so the action must
        // hold the given references rather than copies.
        assertEquals(3, received.size());
        assertSame(first, received.get(0).intent());
        assertSame(activity, received.get(0).activity());
        // The two-argument form leaves the container null.
        assertNull(received.get(0).viewGroup());
        assertSame(second, received.get(1).intent());
        assertSame(activity, received.get(1).activity());
        assertSame(container, received.get(1).viewGroup());
        assertSame(third, received.get(2).intent());
        // The form taking a boolean carries neither an activity nor a container.
        assertNull(received.get(2).activity());
        assertNull(received.get(2).viewGroup());
    }

    @Test
    public void everyUpdateRequestFinishesWithSuccessBeforeReturning() {
        final List<Boolean> results = new ArrayList<>();
        OnPluginUpdateFinishListener callback = results::add;

        Small.addUpdatePluginsRequest(Collections.singletonList(1), callback);
        // Checked straight after the call, which proves the callback already fired, and with true.
        assertEquals(Collections.singletonList(true), results);
        Small.addUpdatePluginsRequest(1, callback);
        assertEquals(2, results.size());
        Small.addUpdatePluginsRequest(1, Collections.singletonList("plugin"), callback);
        assertEquals(3, results.size());
        // Index 0 was checked above; this covers the overloads taking a single id and a
        // needInstall list.
        assertTrue(results.get(1) && results.get(2));
    }

    @Test
    public void pluginSetUpSucceedsAndNoPluginPackagesAreListed() {
        final List<Small.SetupResult> results = new ArrayList<>();

        Small.addSetUpPluginRequest("plugin", results::add);

        // Exactly one result, delivered before the call returns.
        assertEquals(Collections.singletonList(Small.SetupResult.PluginSetupSuccess), results);
        assertTrue(Small.geShouldRunPluginList().isEmpty());
        assertTrue(Small.getRunningPluginList().isEmpty());
    }

    @Test
    public void currentProcessNameIsTheApplicationsProcess() {
        Application application = RuntimeEnvironment.getApplication();

        String processName = Small.currentProcessName(application);

        assertNotNull(processName);
        // The result must equal the process name in the application's ApplicationInfo.
        assertEquals(application.getApplicationInfo().processName, processName);
    }
}
