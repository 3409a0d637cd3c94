/*
 * Runs the host side end to end under Robolectric. An inline plugin entry point is initialized
 * with the plugin manager and subscribed to SmallAction events on the shared bus. It is then
 * driven through set-up, an update and two startAction calls. Finally the subscription is disposed
 * and the plugin terminated. Results are printed to standard output, with no assertions.
 */
package com.yy.android.small;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.android.small.plugin.PluginManager;
import com.yy.android.small.pluginbase.IPluginEntryPoint;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The host app's part, run under Robolectric: mvn -B -q test -Dtest=FakeSmallExample
 */
@RunWith(RobolectricTestRunner.class)
public class FakeSmallExample {

    /**
     * Each callback prints instead of doing real work, so the output shows which calls reached the
     * plugin and in what order.
     */
    private final IPluginEntryPoint mPlugin = new IPluginEntryPoint() {
        @Override
        public void initialize(IPluginManager pluginManager) {
            System.out.println("plugin initialized with " + pluginManager);
        }

        @Override
        public void mainEntry(Intent intent, Activity activity, ViewGroup root) {
            // Activity and container are reported as present or absent because a posted action may
            // carry either as null.
            System.out.println("plugin got action " + intent.getAction()
                    + ", activity " + (activity != null ? "present" : "absent")
                    + ", container " + (root != null ? "present" : "absent"));
        }

        @Override
        public void terminate(IPluginManager pluginManager) {
            System.out.println("plugin terminated");
        }
    };

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        mPlugin.initialize(PluginManager.INSTANCE);
        // The subscription must exist before startAction runs, since a post reaches only
        // subscribers registered at that moment.
        Disposable subscription = RxBus.getDefault().register(SmallAction.class)
                .subscribe(action -> mPlugin.mainEntry(action.intent(), action.activity(),
                        action.viewGroup()));

        Small.addSetUpPluginRequest("example",
                result -> System.out.println("set-up: " + result));
        Small.addUpdatePluginsRequest(Collections.singletonList(1),
                success -> System.out.println("update finished: " + success));

        Small.startAction(new Intent("com.example.OPEN"), activity, container);
        Small.startAction(new Intent("com.example.NOTIFY"), false);

        System.out.println("process name: "
                + Small.currentProcessName(RuntimeEnvironment.getApplication()));
        // Disposing before terminate keeps later actions on the shared bus from reaching a plugin
        // that is being torn down.
        subscription.dispose();
        mPlugin.terminate(PluginManager.INSTANCE);
    }
}
