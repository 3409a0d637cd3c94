/*
 * Bundles an intent with the activity and container it was started from into one immutable event
 * that subscribers read back through three accessors.
 */
package com.yy.android.small;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

/**
 * What Small.startAction posts on RxBus. The activity and the container may be null.
 */
public class SmallAction {
    private final Intent mIntent;
    private final Activity mActivity;
    private final ViewGroup mViewGroup;

    /**
     * Stores the references as given; SmallTest relies on each accessor returning the very object
     * passed in.
     */
    public SmallAction(final Intent intent, final Activity activity, final ViewGroup viewGroup){
        mIntent = intent;
        mActivity = activity;
        mViewGroup = viewGroup;
    }

    public Intent intent() {
        return mIntent;
    }

    public Activity activity() {
        return mActivity;
    }

    public ViewGroup viewGroup() {
        return mViewGroup;
    }
}
