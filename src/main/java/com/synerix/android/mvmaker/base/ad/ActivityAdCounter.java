package com.synerix.android.mvmaker.base.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.common.collect.f0_2;

/**
 * Counts activities between start and stop. Register the single instance once; a second
 * registration would count every start twice.
 */
public final class ActivityAdCounter implements Application.ActivityLifecycleCallbacks {
    public static final ActivityAdCounter instance = new ActivityAdCounter();
    public static volatile int startedCount;

    /**
     * True while at least one activity is started. RewardAdAgent.preload refuses to run otherwise.
     */
    public static final boolean hasStartedActivity() {
        return startedCount > 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        f0_2.m(activity, "activity");
        System.currentTimeMillis();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        f0_2.m(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        f0_2.m(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        f0_2.m(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        f0_2.m(activity, "activity");
        f0_2.m(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        f0_2.m(activity, "activity");
        startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        f0_2.m(activity, "activity");
        startedCount--;
    }
}
