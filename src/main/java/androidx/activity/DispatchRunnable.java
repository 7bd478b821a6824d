/*
 * Runs one action against a single target object that is fixed at construction, and the integer
 * opcode decides both which type the target is cast to and what is called on it. Both fields are
 * final, so each call to run() repeats the same action. If the target's type does not match the
 * opcode's case, the cast throws ClassCastException, and the catch passes it on unchanged. The
 * cases that call Intrinsics.checkNotNullParameter throw NullPointerException when the target is
 * null.
 */
package androidx.activity;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.audio.CropRectView;


import com.adjust.sdk.ActivityHandler;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.synerix.android.mvmaker.base.ad.BannerAdObserver;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.FrameFormatFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.RatioInfoUpdater;
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyBottomDialog;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.FilterItemBinding;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import kotlinx.coroutines.Job;

/**
 * Runnable that performs one of several small tasks on {@code target}, chosen by {@code opcode}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Any value without a case, such as 1 to 10, 13, 14, a negative value or anything above 27,
     * does nothing.
     */
    public final int opcode;

    /**
     * Must be an instance of the type that the opcode's case casts to. For case 21 it is a
     * LinkedList of Runnables.
     */
    public final Object target;

    /**
     * Takes the target first and the opcode second, which is the reverse of the order the fields
     * are declared in.
     */
    public DispatchRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int opcode = this.opcode;
            // Opcodes 24 and 25 also have no case, so the switch falls through and run() returns
            // without doing anything.
            switch (opcode) {
                case 0:
                    ((ComponentActivity) this.target).invalidateOptionsMenu();
                    return;
                case 11:
                    Job job = (Job) this.target;
                    Intrinsics.checkNotNullParameter(job, "$job");
                    // Passing null cancels the job without a specific cancellation cause.
                    job.cancel(null);
                    return;
                case 12:
                    ActivityHandler.b((ActivityHandler) this.target);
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
                    Intrinsics.checkNotNullParameter(bannerAdObserver, "this$0");
                    bannerAdObserver.agent.adListener.showAd(bannerAdObserver.ad, bannerAdObserver.index);
                    return;
                case 21:
                    LinkedList linkedList = (LinkedList) this.target;
                    Intrinsics.checkNotNullParameter(linkedList, "$works");
                    Iterator it = linkedList.iterator();
                    // Runs the queued Runnables in list order on the calling thread, and an empty
                    // list does nothing. If one of them throws, the ones after it do not run, and
                    // the exception propagates through the catch below.
                    while (it.hasNext()) {
                        ((Runnable) it.next()).run();
                    }
                    return;
                case 22:
                    FrameFormatFragment frameFormatFragment = (FrameFormatFragment) this.target;
                    Intrinsics.checkNotNullParameter(frameFormatFragment, "this$0");
                    // launchWhenStarted holds back the RatioInfoUpdater block until the lifecycle
                    // it is tied to reaches at least STARTED, so posting this runnable earlier
                    // does not run the update early.
                    kotlinx.coroutines.f0_2.i(frameFormatFragment).launchWhenStarted(new RatioInfoUpdater(frameFormatFragment, null));
                    return;
                case 23:
                    DialogFragment dialog = (ChromaKeyBottomDialog) this.target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Unlike dismiss(), this does not throw IllegalStateException when the host's
                    // state has already been saved.
                    dialog.dismissAllowingStateLoss();
                    return;
                case 26:
                    CropRectView cropRectView = (CropRectView) this.target;
                    Intrinsics.checkNotNullParameter(cropRectView, "this$0");
                    // The flag is cleared before invalidate(), so repeated runs cause only one
                    // redraw until something sets pendingInvalidate again.
                    if (cropRectView.pendingInvalidate) {
                        cropRectView.pendingInvalidate = false;
                        cropRectView.invalidate();
                        return;
                    }
                    return;
                case 27:
                    FilterItemBinding filterItemBinding = (FilterItemBinding) this.target;
                    Intrinsics.checkNotNullParameter(filterItemBinding, "$binding");
                    filterItemBinding.filterView.refresh();
                    return;
            }
        } catch (Throwable thrown) {
            // The catch does not wrap or change anything; it passes every throwable, checked or
            // not, to rethrow so that it reaches the caller as it was.
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, including checked exceptions such as those from close().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is never checked, so the original throwable is
        // thrown. The RuntimeException return type exists only so that callers can write a throw
        // statement.
        throw (T) thrown;
    }
}
