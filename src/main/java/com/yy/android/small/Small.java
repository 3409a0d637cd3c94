/*
 * Static entry point for plugin setup, update requests, action dispatch and process-name lookup.
 * Load requests, the list-based update request and the plugin-list queries are forwarded to
 * PluginManager.INSTANCE, while the int-id update overloads answer their callback at once. Every
 * startAction overload funnels into fakeStartAction, which wraps the intent, activity and
 * container in a SmallAction and posts it on the default RxBus, so subscribers handle it rather
 * than a direct launch. currentProcessName asks ActivityThread by reflection and falls back to
 * getProcessName, which needs the class that the first step caches in sActivitythread_class.
 */
package com.yy.android.small;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.yy.android.small.plugin.Plugin;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.RxBus;
import com.yy.small.pluginmanager.OnPluginUpdateFinishListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class Small {

    public static class Const {

    }

    /**
     * 设置插件下载目录
     * @param directory 插件下载目录
     */
    public static void setBuiltInPluginsDirectory(String directory){

    }

    public static void setUp(final OnSetupListener callback, boolean useInternetTestServer){

    }

    /**
     * 开始更新插件
     */
    public static Object addUpdatePluginsRequest(List<Integer> id, OnPluginUpdateFinishListener callback){
        // Passes null as the second argument; the object returned is PluginManager's token for
        // this request.
        return PluginManager.INSTANCE.addUpdatePluginsRequest(id,null,callback);
    }

    public static Object addUpdatePluginsRequest(int id, OnPluginUpdateFinishListener callback){
        // Delegates with a null install list, so it behaves exactly like the three-argument
        // overload below.
        return addUpdatePluginsRequest(id, null, callback);
    }

    public static Object addUpdatePluginsRequest(int id, List<String> needInstall,
            OnPluginUpdateFinishListener callback){
        // The callback hears of success synchronously, before this method returns, and a null
        // callback throws NullPointerException here; the token handed back is null.
        callback.onFinish(true);
        return null;
    }

    public static boolean removeUpdatePluginsRequest(final Object token){
        // Returns true for any token, null included, without looking at it.
        return true;
    }

    public static Object addSetUpPluginRequest(final String pluginId, final OnSetupListener callback){
        return PluginManager.INSTANCE.addLoadPluginRequest(pluginId, callback);
    }

    public static boolean removeSetUpPluginRequest(final Object token){
        return true;
    }

    /**
     * 是否已经初始化
     * @return true：表示已经初始化，false：表示未初始化
     */
    public static boolean hasSetUp(){
        return false;
    }

    /**
     * 更新资源。
     */
    public static void updateResource(){

    }

    /**
     * 激活插件接口
     */
    public static void activePlugin() {

    }

    public static void activePlugin(final OnActivePluginListener callback) {

    }

    /**
     * 设置核心插件列表
     * @param corePluginList 核心插件的pluginId列表
     */
    private static void setCorePluginList(List<String> corePluginList){

    }

    /**
     * 通过RxBus发送SmallAction
     */
    public static void startAction(final Intent intent, final Activity context){
        // Posts with no container; both startAction overloads that take an activity reach the same
        // RxBus post.
        fakeStartAction(intent, context, null);
    }

    /**
     * 通过RxBus发送SmallAction
     */
    public static void startAction(final Intent intent, final Activity context, final ViewGroup viewGroup){
        fakeStartAction(intent, context, viewGroup);
    }


    /**
     * 通过RxBus发送SmallAction，不带activity和容器
     */
    public static void startAction(final Intent intent, final boolean triggerPluginInit){
        fakeStartAction(intent, null, null);
    }

    private static void fakeStartAction(final Intent intent, final Activity context,
            final ViewGroup viewGroup) {
        // A new SmallAction is built on each call; the activity and container may be null, as the
        // intent-only overload passes.
        RxBus.getDefault().post(new SmallAction(intent, context, viewGroup));
    }

    /**
     *
     * @param pluginId 插件id
     */
    public static boolean isPluginShouldRun(final String pluginId) {
        return true;
    }

    public static List<Plugin> geShouldRunPluginList(){
        // The list PluginManager returns is handed back as is.
        return PluginManager.INSTANCE.pluginList();
    }

    public static List<Plugin> getRunningPluginList(){
        return PluginManager.INSTANCE.getRunningPluginList();
    }

    public static void setUid(final long uid){
        setUidWithoutSave(uid);
        setLastUid(uid);
    }

    public static void setUidWithoutSave(final long uid){
    }

    private static void setLastUid(long uid) {
    }

    @Deprecated
    public static void setFirstActivityIntent(final Intent intent) {
    }

    public interface OnActivePluginListener{
        void onActiveComplete(final ActivePluginResult status);
    }

    public enum ActivePluginResult{
        /**
         * 插件激活成功
         */
        PluginActiveSuccess,
        /**
         * 插件激活失败
         */
        PluginActiveFailed
    }

    /**
     * Set by currentProcessName before getProcessName reads it; it stays null until a
     * Class.forName call succeeds, and getProcessName has no other way to obtain the class.
     */
    public static Class<?> sActivitythread_class;
    
	public static String currentProcessName(Application context) {
		String curProcessName = null;
		try {
			// Any failure in the lookup or invoke below is caught and logged, leaving
			// curProcessName null so that the fallback runs.
			sActivitythread_class = Class.forName("android.app.ActivityThread");
			Method activityThreadCurrentProcessName = sActivitythread_class
					.getMethod("currentProcessName");
			activityThreadCurrentProcessName.setAccessible(true);
			curProcessName = (String) activityThreadCurrentProcessName
					.invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (curProcessName == null) {
			// The fallback can also return null, so callers of currentProcessName must accept a
			// null result.
			curProcessName = getProcessName(context);
		}
		return curProcessName;
	}

	private static String getProcessName(Application context) {
		try {
			Object apk;
			Field activityThreadField;
			Object currentActivityThread;

			// getField finds only public fields, inherited ones included; any failed lookup throws
			// into the catch below, and the method then yields null.
			Field field = context.getClass().getField("mLoadedApk");
			field.setAccessible(true);
			apk = field.get(context);

			activityThreadField = apk.getClass().getDeclaredField(
					"mActivityThread");
			activityThreadField.setAccessible(true);
			currentActivityThread = activityThreadField.get(apk);

			// Relies on sActivitythread_class having been set by currentProcessName; if it is
			// null, this call throws, the exception is caught, and null is returned.
			Method activityThreadGetProcessName = sActivitythread_class
					.getMethod("getProcessName");
			activityThreadGetProcessName.setAccessible(true);
			return (String) activityThreadGetProcessName
					.invoke(currentActivityThread);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

    public interface OnSetupListener {
        void onSetup(SetupResult result);
    }

    public enum SetupResult{
        /**
         * 插件安装成功
         */
        PluginSetupSuccess,
       /**
        * 插件安装失败
        */
        PluginSetupFail
    }

}
