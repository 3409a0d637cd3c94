/*
 * Contract for a plugin's entry class: initialize and terminate receive the plugin manager, and
 * mainEntry handles an incoming intent, with an optional activity and container.
 */
package com.yy.android.small.pluginbase;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface IPluginEntryPoint {
    void initialize(IPluginManager pluginManager);

    /**
     * @param activity 可为空
     * @param root 可为空
     */
    void mainEntry(Intent intent, @Nullable Activity activity,
                   @Nullable ViewGroup root);

    void terminate(IPluginManager pluginManager);
}
