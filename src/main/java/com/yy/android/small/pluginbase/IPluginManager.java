package com.yy.android.small.pluginbase;

/**
 * What a plugin's entry point receives in initialize and terminate.
 */
public interface IPluginManager {
}
