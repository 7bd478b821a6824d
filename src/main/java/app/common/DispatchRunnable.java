/*
 * Packs a deferred action into a Runnable. The int kind picks one branch of run(), which casts
 * target and payload to the types that branch expects and then performs the action. SerialExecutor
 * builds kinds 0 and 10 to wrap queued tasks, and those branches call runNext() after the task so
 * the executor moves on through its queue. Many other branches pass target and payload to a static
 * method of the target's class, while the rest notify listeners, settle futures or update views. A
 * kind paired with the wrong target or payload types fails with a ClassCastException when run.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.d2_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.asset.HandlerFactory;
import app.collection.SafeMapIterator;
import app.concurrent.PendingResult;
import app.font.TypefaceCallback;
import app.future.CancelledState;
import app.future.ResultFuture;
import app.motion.TagTransition;
import app.splash.SplashViewProvider;
import app.strictmode.StrictModePolicy;
import app.strictmode.StrictModeSettings;
import app.work.WorkLauncher;
import app.work.WorkToken;
import app.work.WorkerRunner;
import app.work.foreground.ForegroundTask;
import app.work.log.WorkerLog;
import app.work.timer.WorkTimer;
import app.work.tracker.StateTracker;

import com.applovin.impl.p9_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.synerix.android.mvmaker.mveditor.LaunchActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on {@code target} with {@code payload}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). Kind 5 and any value without its own case fall to the default
     * branch, which expects a String payload.
     */
    public final int kind;
    /**
     * Argument for the action, whose expected type depends on kind, for example a View[] for kind
     * 1 or a Runnable for kinds 0 and 10.
     */
    public final Object payload;
    /**
     * Object the action is performed on or passed to first; like payload, its type is fixed by
     * kind.
     */
    public final Object target;

    /**
     * The argument order is kind, target, payload, while the fields are declared kind, payload,
     * target.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Used by SerialExecutor in mode 1. It always sets kind 10, whose branch null-checks both
     * values before running the task.
     */
    public DispatchRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 10;
        this.payload = runnable;
        this.target = serialExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop counter used only by kind 1, to walk the views while clearing tags.
        int index = 0;
        switch (this.kind) {

            case 1:
                // Stamps every view with System.nanoTime() under setTagId, then sets clearTagId to
                // null on every view; -1 skips either step. For example, setTagId 5 with
                // clearTagId -1 leaves each view holding its own nanoTime under tag 5, while equal
                // ids would clear the stamp right after writing it.
                TagTransition transition = (TagTransition) this.target;
                View[] views = (View[]) this.payload;
                int setTagId = transition.setTagId;
                if (setTagId != -1) {
                    for (View view : views) {
                        view.setTag(setTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (transition.clearTagId != -1) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(transition.clearTagId, null);
                        index++;
                    }
                    return;
                }
                return;
            case 8:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.payload;
                // getClass() only forces a NullPointerException when target is null; the
                // initializer is not otherwise used.
                initializer.getClass();
                Handler handler = HandlerFactory.create(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay is 5000 ms plus a random value in
                // 0..999. A draw of 250 posts AdjustFragment after 5250 ms on a handler built from
                // the main looper.
                int maxJitter = Math.max(1000, 1);
                int nextInt = new Random().nextInt(maxJitter) + 5000;
                handler.postDelayed(new AdjustFragment(context, 2), nextInt);
                return;
            case 18:
                // Kinds 16 to 28 and the default each hand target and payload unchanged to a
                // static method of the target's class; the branch adds nothing besides the casts.
                com.applovin.impl.adview.a_2.e((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.payload);
                return;
            case 26:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target, (AppLovinNativeAdImpl) this.payload);
                return;
            case 11:
                WorkerRunner runner = (WorkerRunner) this.target;
                Future future = (PendingResult) this.payload;
                // Passes cancellation on: when the runner's result future holds a CancelledState,
                // the payload future is cancelled with interruption allowed. In any other state
                // nothing happens.
                if (runner.resultFuture.value instanceof CancelledState) {
                    future.cancel(true);
                    return;
                }
                return;
            case 13:
                List listenersList = (List) this.target;
                StateTracker tracker = (StateTracker) this.payload;
                // The Intrinsics checks throw with the given parameter name when a value is null,
                // before any listener is called.
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // Each listener receives the same tracker.currentState, in list order; a listener
                // that throws stops the rest.
                Iterator listenerIterator = listenersList.iterator();
                while (listenerIterator.hasNext()) {
                    ((androidx.work.impl.constraints.controllers.c_2) listenerIterator.next()).a(tracker.currentState);
                }
                return;
            case 28:
                com.applovin.impl.sdk.s_2.d((com.applovin.impl.sdk.s_2) this.target, (List) this.payload);
                return;
            case 27:
                com.applovin.impl.sdk.o_2.b((com.applovin.impl.sdk.o_2) this.target, (Long) this.payload);
                return;
            case 23:
                com.applovin.impl.sdk.j_2.j((com.applovin.impl.sdk.j_2) this.target, (AppLovinSdkInitializationConfiguration) this.payload);
                return;
            case 24:
                com.applovin.impl.sdk.k_2.b((com.applovin.impl.sdk.k_2) this.target, (AppLovinBidTokenCollectionListener) this.payload);
                return;
            case 25:
                com.applovin.impl.sdk.l_2.a((com.applovin.impl.sdk.l_2) this.target, (AppLovinBidTokenCollectionListener) this.payload);
                return;
            case 9:
                androidx.room.s_2 invalidation = (androidx.room.s_2) this.target;
                String[] tables = (String[]) this.payload;
                int roomConstant = androidx.room.q_2.c;
                Intrinsics.checkNotNullParameter(invalidation, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                androidx.room.n_2 invalidationTracker = invalidation.b;
                // The tables are copied once and that copy goes to every wrapper, so the payload
                // array itself is never handed on.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                invalidationTracker.getClass();
                Intrinsics.checkNotNullParameter(tablesCopy, "tables");
                // Iteration holds the monitor of the observer map k. Entries whose key's a()
                // returns true are skipped, and the return on an exhausted iterator leaves the
                // loop and releases the lock.
                synchronized (invalidationTracker.k) {
                    Iterator observerIterator = invalidationTracker.k.iterator();
                    while (true) {
                        SafeMapIterator entries = (SafeMapIterator) observerIterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        androidx.room.k_2 observer = (androidx.room.k_2) entry.getKey();
                        androidx.room.l_2 wrapper = (androidx.room.l_2) entry.getValue();
                        if (!observer.a()) {
                            wrapper.b(tablesCopy);
                        }
                    }
                }
            case 3:
                SplashViewProvider splashViewProvider = (SplashViewProvider) this.target;
                androidx.core.splashscreen.MultiTypeCallback finalListener = (androidx.core.splashscreen.MultiTypeCallback) this.payload;
                Intrinsics.checkNotNullParameter(splashViewProvider, "$splashScreenViewProvider");
                Intrinsics.checkNotNullParameter(finalListener, "$finalListener");
                ((androidx.core.splashscreen.n_2) splashViewProvider.impl).b().bringToFront();
                int launchFlag = LaunchActivity.stableFlag;
                ((androidx.core.splashscreen.n_2) splashViewProvider.impl).c();
                return;
            case 15:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                PendingResult innerFuture = (PendingResult) this.payload;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // While worker.c is held, d is read and f is settled as one step. With d set, f
                // gets a fresh t_2 value; otherwise f follows innerFuture and completes with it.
                synchronized (worker.c) {
                    if (worker.d) {
                        ResultFuture workerFuture = worker.f;
                        Intrinsics.checkNotNullExpressionValue(workerFuture, "future");
                        String tag = WorkerLog.TAG;
                        workerFuture.setValue(new androidx.work.t_2());
                    } else {
                        worker.f.setFuture(innerFuture);
                    }
                }
                return;
            case 10:
                Runnable command = (Runnable) this.payload;
                SerialExecutor executor = (SerialExecutor) this.target;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // The finally block makes runNext() start the next queued task even when command
                // throws, so one failing task does not stall the queue.
                try {
                    command.run();
                    return;
                } finally {
                    executor.runNext();
                }
            case 19:
                AppLovinAdServiceImpl.c((AppLovinAdServiceImpl) this.target, (p9_2) this.payload);
                return;
            case 6:
                String fragmentName = (String) this.target;
                Violation violation = (Violation) this.payload;
                StrictModePolicy policy = StrictModeSettings.defaultPolicy;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logs at error level with the fragment name, then throws the violation out of
                // run(). It must therefore be unchecked, and it propagates to whatever runs this
                // runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 7:
                androidx.lifecycle.j_2 dispatchQueue = (androidx.lifecycle.j_2) this.target;
                Runnable queuedRunnable = (Runnable) this.payload;
                Intrinsics.checkNotNullParameter(dispatchQueue, "this$0");
                Intrinsics.checkNotNullParameter(queuedRunnable, "$runnable");
                // The runnable is scheduled through a() only after offer accepts it. When offer
                // returns false, the branch throws IllegalStateException instead of dropping it
                // silently.
                if (dispatchQueue.d.offer(queuedRunnable)) {
                    dispatchQueue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables".toString());
            case 20:
                NativeCrashReporter.a((NativeCrashReporter) this.target, (com.applovin.impl.sdk.e_2.b_2) this.payload);
                return;
            case 21:
                com.applovin.impl.sdk.i_2.a((com.applovin.impl.sdk.i_2) this.target, (Activity) this.payload);
                return;
            case 22:
                com.applovin.impl.sdk.i_2.d((com.applovin.impl.sdk.i_2) this.target, (String) this.payload);
                return;
            case 4:
                androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.j_2) this.target;
                d2_2 operation = (d2_2) this.payload;
                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                // a() is called first. The completion message is written only when the
                // FragmentManager tag is loggable at level 2 (Log.VERBOSE).
                transitionInfo.a();
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            case 17:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (WebView) this.payload);
                return;
            case 12:
                WorkTimer workTimer = (WorkTimer) this.target;
                WorkToken token = (WorkToken) this.payload;
                Intrinsics.checkNotNullParameter(workTimer, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((WorkLauncher) workTimer.launcher).stopWork(token, 3);
                return;
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable queuedTask = (Runnable) this.payload;
                // Same as kind 10 without the Intrinsics checks; getClass() throws
                // NullPointerException for a null executor before the task runs.
                serialExecutor.getClass();
                try {
                    queuedTask.run();
                    return;
                } finally {
                    serialExecutor.runNext();
                }
            case 2:
                TypefaceCallback typefaceCallback = (TypefaceCallback) this.target;
                Typeface typeface = (Typeface) this.payload;
                // Delivers the typeface to the callback on whatever thread runs this.
                typefaceCallback.onTypefaceLoaded(typeface);
                return;
            case 16:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.payload);
                return;
            case 14:
                ForegroundTask foregroundTask = (ForegroundTask) this.target;
                ResultFuture resolvable = (ResultFuture) this.payload;
                // Checks cancellation first, so a cancelled task never calls
                // getForegroundInfoAsync(). Otherwise resolvable follows that future; in the
                // cancelled case it is cancelled with interruption allowed.
                if (!(foregroundTask.future.value instanceof CancelledState)) {
                    resolvable.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                } else {
                    resolvable.cancel(true);
                    return;
                }
            default:
                // Reached for kind 5 and any unlisted kind; the payload must be a String.
                com.applovin.impl.sdk.s_2.a((com.applovin.impl.sdk.s_2) this.target, (String) this.payload);
                return;
        }
    }
}
