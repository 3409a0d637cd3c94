/*
 * Holds one plugin's metadata: id, launch mode, version, package name, component type and a
 * comma-separated action list, plus build details and a dependency map that classes in the same
 * package set later. The match methods compare a requested launch mode, action or component type
 * against these values, so callers can pick plugins from a list.
 */
package com.yy.android.small.plugin;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class Plugin {
    private String[] mActions;

    private String mActionString;
    private String mId;
    private String mVersion;
    private String mPackageName;
    private int mComType;
    private File mApkFile;
    private String mBuildVersion;
    private String mBuildDate;
    private HashMap<String, String> mDependedInfo = new HashMap<>();

    int mLaunchMode;

    public Plugin(final String id, final int mode, final String action, final String version,
                  final String packageName, final int type){
        mId = id;
        mLaunchMode = mode;
        if(action != null) {
            mActionString = action;
            // A null action leaves both fields null, which matchAction treats as having no
            // actions; an empty string still yields one empty entry, because "".split(",") returns
            // [""].
            mActions = action.split(",");
        }
        mVersion = version;
        mPackageName = packageName;
        mComType = type;
    }

    void setBuildVersion(final String buildVersion){
        mBuildVersion = buildVersion;
    }

    String buildVersion(){
        return mBuildVersion;
    }

    void setDependedInfo(HashMap<String, String> dependedInfo){
        // Stores the caller's map itself in place of the empty default; passing null makes
        // dependedInfo return null.
        mDependedInfo = dependedInfo;
    }

    HashMap<String, String> dependedInfo(){
        return mDependedInfo;
    }

    public boolean matchLaunchMode(int mode){
        return mLaunchMode == mode;
    }

    public boolean matchAction(final String pluginAction){
        if(!TextUtils.isEmpty(pluginAction)){
            if(mActions == null || mActions.length == 0){
                return false;
            }

            // Both sides are trimmed, so the entry " b" from "a, b" matches a request of "b ".
            final String ac = pluginAction.trim();
            for(String s : mActions){
                if(ac.equals(s.trim())){
                    return true;
                }
            }
        } else {
            // A null or empty request matches only a plugin that has no actions.
            return mActions == null || mActions.length == 0;
        }

        return false;
    }

    public String[] getAction() { return mActions;}

    public String getActionString(){return mActionString;}

    public String id() {
        return mId;
    }

    public String version(){
        return mVersion;
    }

    public String packageName(){
        return mPackageName;
    }

    public File apkFile(){
        return mApkFile;
    }

    void setBuildDate(final String buildDate){
        mBuildDate = buildDate;
    }

    public String buildDate(){
        return mBuildDate;
    }

    public String getLibraryPath() {
        // For an APK at /x/p.apk this gives /x/lib; when no APK file is set, the result is null.
        return mApkFile != null ?
                new File(mApkFile.getParentFile(), "lib").getPath() : null;
    }

    public boolean matchComType(final int comType){
        return mComType == comType;
    }
}
