/*
 * Android Service plus static plugin-update helpers that keep no state: the queries return fixed
 * values and the setters do nothing. Binding is refused, starting falls back to Service's default,
 * and addUpdatePluginsRequest reports success to its callback immediately.
 */
package com.yy.small.pluginmanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public class PluginService extends Service {
    public PluginService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bindService call gets this exception from onBind, so the service can only be
        // started and never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The return value is whatever the base Service picks for its restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    public static void start(OnPluginUpdateFinishListener onPluginUpdateFinishListener){}

    public static boolean setUp() {
        return true;
    }

    public static void setUid(long uid) {

    }

    /**
     * 设置app的渠道号和版本号
     */
    public static void setAppInfo(String channel, String version){

    }

    /**
     * 判断插件是否需要更新
     * @param pluginId 插件ID
     * @return true：表示需要更新，false:表示不需要更新
     */
    public static boolean isNeedUpdate(String pluginId){
        return false;
    }

    public static boolean isUseTestServer() {
        return false;
    }

    /**
     * 判断插件是否正在更新
     * @return true：表示正在更新，false：表示没有更新
     */
    public static boolean isInUpdate(String id){
        return false;
    }

    /**
     * 添加更新插件列表请求
     * @param loadMode 从服务器拉取的插件列表的下载类型
     * @param specificPlugins 指定下载的插件ID列表
     * @param callback 插件更新状态的回调
     * @return token
     */
    public static Object addUpdatePluginsRequest(int loadMode, List<String> specificPlugins,
            OnPluginUpdateFinishListener callback){
        // The callback fires synchronously with true before the null token is returned; a null
        // callback throws NullPointerException.
        callback.onFinish(true);
        return null;
    }

    /**
     * 删除更新插件请求
     * @param token 更新插件列表请求token
     * @return true：表示删除正常，false：表示删除失败
     */
    public static boolean removeUpdatePluginsRequest(Object token){
        // Accepts any token, including the null one returned above.
        return true;
    }

    public static String getPluginApkFile(String id, String version, String packageName) {
        // Yields an empty path for every id, version and package name.
        return "";
    }

    public static void setBuiltInPluginsDirectory(String directory) {

    }

    /**
     * 检查插件
     * @param id 插件id
     * @param order 插件版本
     */
    public static void checkPlugin(String id, String order) {

    }

    /**
     * 通知网络的类型
     */
    public static void setNetType(int type) {

    }

    /**
     * 更新网络类型
     */
    public static boolean updateNetType(int newType) {
        return false;
    }
}
