/*
 * Called with whether a plugin update request succeeded.
 */
package com.yy.small.pluginmanager;

public interface OnPluginUpdateFinishListener {
    void onFinish(boolean success);
}
