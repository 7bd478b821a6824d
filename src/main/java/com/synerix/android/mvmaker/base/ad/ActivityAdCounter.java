/*
 * Counts how many activities are currently started, so ad code can check that some screen is
 * visible before it loads anything. The shared static counter goes up in onActivityStarted and
 * down in onActivityStopped, and hasStartedActivity reports whether it is above zero. The
 * framework calls these callbacks only when the singleton is registered with the Application.
 */
package com.synerix.android.mvmaker.base.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityAdCounter implements Application.ActivityLifecycleCallbacks {
    public static final ActivityAdCounter instance = new ActivityAdCounter();
    /**
     * Activities between onStart and onStop. For example, opening B over A gives 1, then 2 when B
     * starts, then 1 again once A stops.
     */
    public static volatile int startedCount;

    /**
     * Any positive count means at least one activity is started. RewardAdAgent.preload gives up
     * when this is false.
     */
    public static final boolean hasStartedActivity() {
        return startedCount > 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        System.currentTimeMillis();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount--;
    }
}
