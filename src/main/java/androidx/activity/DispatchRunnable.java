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


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import kotlinx.coroutines.Job;

/**
 * Runnable that performs one of several small tasks on {@code target}, chosen by {@code opcode}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Any value without a case, such as 1 to 10, 13, 14, a negative value or anything above 28,
     * falls to the default branch, which needs a CurveSpeedFragment target.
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
            switch (opcode) {
                case 0:
                    ((ComponentActivity) this.target).invalidateOptionsMenu();
                    return;
                case 11:
                    Job job = (Job) this.target;
                    f0_2.m(job, "$job");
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
                    f0_2.m(bannerAdObserver, "this$0");
                    bannerAdObserver.agent.adListener.showAd(bannerAdObserver.ad, bannerAdObserver.index);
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
