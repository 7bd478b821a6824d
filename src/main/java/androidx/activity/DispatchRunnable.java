package androidx.activity;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.m1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.audio.CropRectView;

import app.editor.util.g0_2;

import com.adjust.sdk.ActivityHandler;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.mvmaker.base.ad.BannerAdObserver;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.FrameFormatFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.RatioInfoUpdater;
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.TemplateCropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.CurveSpeedFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView;
import com.google.common.collect.f0_2;

import app.databinding.FilterItemBinding;
import app.databinding.TimeLineBinding;

import app.common.n0_2;
import app.common.p0_2;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ThreadPoolExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.i1_2;

/**
 * Runnable that performs one of several small tasks on {@code target}, chosen by {@code opcode}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Any value without a case, such as 3, 4, a negative value or anything above 28, falls to the
     * default branch, which needs a CurveSpeedFragment target.
     */
    public final int opcode;

    /**
     * Each branch casts this to its own type, so a target that does not match the opcode throws
     * ClassCastException out of run().
     */
    public final Object target;

    public DispatchRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int opcode = this.opcode;
            // Only the opcode 7 branch reads this flag; it becomes false when b is non-zero.
            boolean noneStarted = true;
            switch (opcode) {
                case 0:
                    ((ComponentActivity) this.target).invalidateOptionsMenu();
                    return;
                case 1:
                    // The runnable runs before c is cleared, so if it throws, c keeps its value.
                    l_2 reporter = (l_2) this.target;
                    Runnable runnable = reporter.c;
                    if (runnable != null) {
                        runnable.run();
                        reporter.c = null;
                        return;
                    }
                    return;
                case 2:
                    o_2.a((o_2) this.target);
                    return;
                case 5:
                    ArrayList arrayList = (ArrayList) this.target;
                    f0_2.m(arrayList, "$transitioningViews");
                    m1_2.a(4, arrayList);
                    return;
                case 6:
                    Fragment.o((Fragment) this.target);
                    return;
                case 7:
                    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                    ProcessLifecycleOwner sharedOwner = ProcessLifecycleOwner.k;
                    f0_2.m(processLifecycleOwner, "this$0");
                    // ON_PAUSE is dispatched and d is set only when c is zero.
                    int resumedCount = processLifecycleOwner.c;
                    if (resumedCount == 0) {
                        processLifecycleOwner.d = true;
                        processLifecycleOwner.h.f(Lifecycle.Event.ON_PAUSE);
                    }
                    if (processLifecycleOwner.b != 0) {
                        noneStarted = false;
                    }
                    // ON_STOP needs d, either from the step above or from an earlier run, so this
                    // run never dispatches ON_STOP while d is unset.
                    if (noneStarted && processLifecycleOwner.d) {
                        processLifecycleOwner.h.f(Lifecycle.Event.ON_STOP);
                        processLifecycleOwner.f = true;
                        return;
                    }
                    return;
                case 8:
                    androidx.room.n_2 tracker = (androidx.room.n_2) this.target;
                    // The lock on m is taken before the lock on the table tracker; other code that
                    // takes both locks must take them in the same order or it can deadlock.
                    synchronized (tracker.m) {
                        tracker.g = false;
                        androidx.room.j_2 tableTracker = tracker.i;
                        synchronized (tableTracker) {
                            Arrays.fill(tableTracker.b, false);
                            tableTracker.d = true;
                        }
                        Closeable closeable = tracker.h;
                        if (closeable != null) {
                            // close() runs while m is still held. A checked IOException from it
                            // passes through rethrow unchanged.
                            closeable.close();
                        }
                    }
                    return;
                case 9:
                    CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                    f0_2.m(coroutineWorker, "this$0");
                    // The call is made only while the state in c is a k2.a_2 instance; in any
                    // other state this branch does nothing.
                    if (coroutineWorker.c.b instanceof k2.a_2) {
                        coroutineWorker.b.a(null);
                        return;
                    }
                    return;
                case 10:
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                    f0_2.m(constraintTrackingWorker, "this$0");
                    // The whole setup is skipped when future already holds a k2.a_2 state.
                    if (!(constraintTrackingWorker.future.b instanceof k2.a_2)) {
                        String className = constraintTrackingWorker.getInputData()
                                .c("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        androidx.work.x_2 logger = androidx.work.x_2.d();
                        f0_2.l(logger, "get()");
                        // A null class name and an empty one are handled the same way, by the else
                        // branch below.
                        if (className != null && className.length() != 0) {
                            if ((constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().a(
                                    constraintTrackingWorker.getApplicationContext(), className,
                                    constraintTrackingWorker.b)) == null) {
                                logger.a(m2.a_2.a, "No worker to delegate to.");
                                k2.j_2 resultFuture = constraintTrackingWorker.future;
                                f0_2.l(resultFuture, "future");
                                resultFuture.i(new androidx.work.s_2());
                            } else {
                                g0_2 workManager = g0_2.X(constraintTrackingWorker.getApplicationContext());
                                f0_2.l(workManager, "getInstance(applicationContext)");
                                i2.t_2 workSpecDao = workManager.d.u();
                                String workId = constraintTrackingWorker.getId().toString();
                                f0_2.l(workId, "id.toString()");
                                i2.q_2 workSpec = workSpecDao.j(workId);
                                // Unlike the other early exits, this one completes the future
                                // without logging anything.
                                if (workSpec == null) {
                                    k2.j_2 resultFuture = constraintTrackingWorker.future;
                                    f0_2.l(resultFuture, "future");
                                    String tag = m2.a_2.a;
                                    resultFuture.i(new androidx.work.s_2());
                                } else {
                                    g2.l_2 trackers = workManager.k;
                                    f0_2.l(trackers, "workManagerImpl.trackers");
                                    androidx.work.impl.constraints.j_2 constraintsTracker =
                                            new androidx.work.impl.constraints.j_2(trackers);
                                    CoroutineDispatcher dispatcher = ((l2.c_2) workManager.e).b;
                                    f0_2.l(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                                    i1_2 constraintsJob = androidx.work.impl.constraints.m_2.a(constraintsTracker,
                                            workSpec, dispatcher, constraintTrackingWorker);
                                    // The listener is registered before the constraint check, so
                                    // the opcode 11 branch runs on constraintsJob once the future
                                    // completes, whatever it completes with.
                                    constraintTrackingWorker.future.addListener(new DispatchRunnable(constraintsJob, 11),
                                            new p0_2(1));
                                    if (constraintsTracker.a(workSpec)) {
                                        logger.a(m2.a_2.a, "Constraints met for delegate ".concat(className));
                                        try {
                                            androidx.work.w_2 delegate = constraintTrackingWorker.delegate;
                                            f0_2.k(delegate);
                                            ac.m_2 startFuture = delegate.startWork();
                                            f0_2.l(startFuture, "delegate!!.startWork()");
                                            // The delegate's result is handled on the background
                                            // executor and not on the thread that started the
                                            // delegate.
                                            startFuture.addListener(new n0_2(15, constraintTrackingWorker, startFuture),
                                                    constraintTrackingWorker.getBackgroundExecutor());
                                        } catch (Throwable e) {
                                            String tag = m2.a_2.a;
                                            String message = a0.a_2.l("Delegated worker ", className,
                                                    " threw exception in startWork.");
                                            // Log.DEBUG is 3, so the stack trace is written only
                                            // when the logger's level is debug or lower.
                                            if (logger.a <= 3) {
                                                Log.d(tag, message, e);
                                            }
                                            // d is read under the lock on c, so a concurrent
                                            // writer that holds the same lock cannot change it
                                            // partway through this choice.
                                            synchronized (constraintTrackingWorker.c) {
                                                if (constraintTrackingWorker.d) {
                                                    logger.a(tag, "Constraints were unmet, Retrying.");
                                                    k2.j_2 resultFuture = constraintTrackingWorker.future;
                                                    f0_2.l(resultFuture, "future");
                                                    resultFuture.i(new androidx.work.t_2());
                                                } else {
                                                    k2.j_2 resultFuture = constraintTrackingWorker.future;
                                                    f0_2.l(resultFuture, "future");
                                                    resultFuture.i(new androidx.work.s_2());
                                                }
                                            }
                                        }
                                    } else {
                                        logger.a(m2.a_2.a,
                                                "Constraints not met for delegate " + className + ". Requesting retry.");
                                        k2.j_2 resultFuture = constraintTrackingWorker.future;
                                        f0_2.l(resultFuture, "future");
                                        resultFuture.i(new androidx.work.t_2());
                                    }
                                }
                            }
                        } else {
                            // This path logs through b, while the null-delegate path above logs
                            // the same text through a.
                            logger.b(m2.a_2.a, "No worker to delegate to.");
                            k2.j_2 resultFuture = constraintTrackingWorker.future;
                            f0_2.l(resultFuture, "future");
                            resultFuture.i(new androidx.work.s_2());
                        }
                    }
                    return;
                case 11:
                    Job job = (Job) this.target;
                    f0_2.m(job, "$job");
                    // This runs from the listener added in the opcode 10 branch.
                    job.cancel(null);
                    return;
                case 12:
                    ActivityHandler.b((ActivityHandler) this.target);
                    return;
                case 13:
                    InputStream inputStream = (InputStream) this.target;
                    HashMap taskCache = u2.o_2.a;
                    g3.h_2.b(inputStream);
                    return;
                case 14:
                    u2.f0_2 task = (u2.f0_2) this.target;
                    ThreadPoolExecutor taskExecutor = u2.f0_2.e;
                    task.c();
                    return;
                case 15:
                    AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                    return;
                case 16:
                    com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) this.target);
                    return;
                case 17:
                    MessagingServiceImpl.b((AppLovinCommunicatorMessage) this.target);
                    return;
                case 18:
                    MaxNativeAdView.c((MaxNativeAdView) this.target);
                    return;
                case 19:
                    MaxAdPlacer.b((MaxAdPlacer) this.target);
                    return;
                case 20:
                    BannerAdObserver bannerAdObserver = (BannerAdObserver) this.target;
                    f0_2.m(bannerAdObserver, "this$0");
                    bannerAdObserver.owner.listener.onChanged(bannerAdObserver.placement, bannerAdObserver.state);
                    return;
                case 21:
                    LinkedList linkedList = (LinkedList) this.target;
                    f0_2.m(linkedList, "$works");
                    // The works run in list order on this thread. If one throws, the rest do not
                    // run. A work that changes the list during the loop makes the iterator throw
                    // ConcurrentModificationException.
                    Iterator it = linkedList.iterator();
                    while (it.hasNext()) {
                        ((Runnable) it.next()).run();
                    }
                    return;
                case 22:
                    FrameFormatFragment frameFormatFragment = (FrameFormatFragment) this.target;
                    f0_2.m(frameFormatFragment, "this$0");
                    kotlinx.coroutines.f0_2.i(frameFormatFragment).a(new RatioInfoUpdater(frameFormatFragment, null));
                    return;
                case 23:
                    DialogFragment dialog = (ChromaKeyBottomDialog) this.target;
                    f0_2.m(dialog, "this$0");
                    // This does not throw when it runs after the fragment's state has been saved.
                    dialog.dismissAllowingStateLoss();
                    return;
                case 24:
                    CropFragment cropFragment = (CropFragment) this.target;
                    f0_2.m(cropFragment, "this$0");
                    ClipInfo clipInfo = cropFragment.clipInfo;
                    if (clipInfo != null) {
                        float rotation = clipInfo.getTransform2DInfo().getRotation();
                        // The cast truncates toward zero, so 130.7 becomes 130 and -130.7 becomes
                        // -130.
                        int degrees = (int) rotation;
                        // Java's % keeps the sign of the dividend, so angle ranges from -89 to 89.
                        // For example, -150 % 90 is -60.
                        int angle = degrees % 90;
                        int fineAngle = angle;
                        // fineAngle ends within [-45, 45]. For example, 150 gives an angle of 60,
                        // so fineAngle is -30, while -150 gives -60, so fineAngle is 30.
                        if (fineAngle < -45) {
                            fineAngle += 90;
                        } else if (fineAngle > 45) {
                            fineAngle -= 90;
                        }
                        cropFragment.fineAngle = fineAngle;
                        float baseRotation = clipInfo.getTransform2DInfo().getRotation();
                        // Quarter turn that the fine angle was shifted out of.
                        cropFragment.baseAngle = ((((int) baseRotation) / 90) * 90) + (angle < -45 ? -90 : angle > 45 ? 90 : 0);
                        cropFragment.updateRotationScale(fineAngle);
                        return;
                    }
                    return;
                case 25:
                    TemplateCropFragment templateCropFragment = (TemplateCropFragment) this.target;
                    f0_2.m(templateCropFragment, "this$0");
                    ClipInfo templateClipInfo = templateCropFragment.clipInfo;
                    if (templateClipInfo != null) {
                        float templateRotation = templateClipInfo.getTransform2DInfo().getRotation();
                        int templateDegrees = (int) templateRotation;
                        // Same split as the opcode 24 branch. Because % keeps the sign,
                        // templateAngle lies between -89 and 89.
                        int templateAngle = templateDegrees % 90;
                        int templateFineAngle = templateAngle;
                        // templateFineAngle ends within [-45, 45]. For example, 60 becomes -30 and
                        // -60 becomes 30.
                        if (templateFineAngle < -45) {
                            templateFineAngle += 90;
                        } else if (templateFineAngle > 45) {
                            templateFineAngle -= 90;
                        }
                        templateCropFragment.fineAngle = templateFineAngle;
                        float templateBaseRotation = templateClipInfo.getTransform2DInfo().getRotation();
                        // Quarter turn that the fine angle was shifted out of.
                        templateCropFragment.baseAngle = ((((int) templateBaseRotation) / 90) * 90)
                                + (templateAngle < -45 ? -90 : templateAngle > 45 ? 90 : 0);
                        templateCropFragment.updateRotationScale(templateFineAngle);
                        return;
                    }
                    return;
                case 26:
                    CropRectView cropRectView = (CropRectView) this.target;
                    f0_2.m(cropRectView, "this$0");
                    // The flag is cleared before invalidate(), so many pending requests lead to
                    // one redraw per run, and a request made during the redraw sets the flag
                    // again.
                    if (cropRectView.pendingInvalidate) {
                        cropRectView.pendingInvalidate = false;
                        cropRectView.invalidate();
                        return;
                    }
                    return;
                case 27:
                    FilterItemBinding filterItemBinding = (FilterItemBinding) this.target;
                    f0_2.m(filterItemBinding, "$binding");
                    filterItemBinding.filterView.refresh();
                    return;
                case 28:
                    GifExportBottomFragment gifExportBottomFragment = (GifExportBottomFragment) this.target;
                    f0_2.m(gifExportBottomFragment, "this$0");
                    TimeLineBinding timeLineBinding = gifExportBottomFragment.binding;
                    if (timeLineBinding != null) {
                        timeLineBinding.timeLineView.updatePosition(gifExportBottomFragment.currentPosition);
                        return;
                    } else {
                        // If h0 returns normally, throw null still ends the branch with a
                        // NullPointerException.
                        f0_2.h0("binding");
                        throw null;
                    }
                default:
                    CurveSpeedFragment curveSpeedFragment = (CurveSpeedFragment) this.target;
                    f0_2.m(curveSpeedFragment, "this$0");
                    // A null value leaves the speed view unchanged.
                    SpeedCurveInfo info = curveSpeedFragment.speedCurveInfo.d();
                    if (info != null) {
                        NvBezierSpeedView speedView = curveSpeedFragment.speedView;
                        if (speedView != null) {
                            speedView.setSpeedPoint(info.getSpeedPoint());
                        }
                        // speedView is read and null-checked again before the second call and not
                        // reused from the first read.
                        NvBezierSpeedView speedView2 = curveSpeedFragment.speedView;
                        if (speedView2 != null) {
                            speedView2.setSpeedOriginal(info.getSpeedOriginal());
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Everything caught here, checked exceptions included, leaves run() as the same object
            // and is never wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, including checked exceptions such as those from close().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase T, so the cast never fails and the checked exception is thrown without
        // being declared.
        throw (T) thrown;
    }
}
