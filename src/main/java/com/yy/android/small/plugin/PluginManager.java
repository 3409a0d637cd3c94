package com.yy.android.small.plugin;

import com.yy.android.small.Small;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.small.pluginmanager.OnPluginUpdateFinishListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A single constant, so every caller shares one manager.
 */
public enum PluginManager implements IPluginManager {
    INSTANCE;

    /**
     * Nothing is downloaded: the callback gets success before this returns, and the token is null.
     */
    public Object addUpdatePluginsRequest(List<Integer> ids, List<String> needInstall,
            OnPluginUpdateFinishListener callback){
        // A null callback throws NullPointerException here; ids and needInstall are ignored.
        callback.onFinish(true);
        return null;
    }

    /**
     * Every plugin is built into the host: the callback gets success before this returns, and
     * the token is null.
     */
    public Object addLoadPluginRequest(String pluginId, Small.OnSetupListener callback){
        callback.onSetup(Small.SetupResult.PluginSetupSuccess);
        return null;
    }

    /**
     * No plugin packages are installed by this library.
     */
    public List<Plugin> pluginList(){
        return new ArrayList<>();
    }

    /**
     * Always a new empty list, so a caller that changes it affects no later call.
     */
    public List<Plugin> getRunningPluginList(){
        return new ArrayList<>();
    }
}
