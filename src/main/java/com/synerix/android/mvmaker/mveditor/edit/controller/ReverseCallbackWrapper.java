package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.widget.Toast;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.CaptionMediaModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.BackwardDismissListener;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;
import com.vidma.editor.R;

import java.util.Collections;
import java.util.List;

/**
 * The kind fixes the role. Kinds 0 and 1 handle reverse-dialog events for a pip clip and a video
 * clip, and other kinds forward to the callback of the reverse module (CaptionMediaModule.controller). In the fa.h_2 methods, kind 0 holds
 * a List of Long times with a list of cue lists, and any other kind holds a long[] with an array
 * of cues.
 */
public final class ReverseCallbackWrapper implements BackwardDismissListener, fa.h_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ReverseCallbackWrapper(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * For kinds 0 and 1, cancelling only logs an analytics event.
     */
    public void onCancel() {
        switch (this.kind) {
            case 0:
                com.google.common.base.m_2.l0("ve_9_6_pip_reverse_cancel", EventParamSetter.PIP_REVERSE_CANCEL);
                return;
            case 1:
                com.google.common.base.m_2.l0("ve_3_6_video_reverse_cancel", AnalyticsBundleSetter.VIDEO_REVERSE_CANCEL);
                return;
            default:
                // Forward to the callback held by the module
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onCancel();
                }
                return;
        }
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 0:
                PipEffectViewController pipEffectViewController = (PipEffectViewController) this.owner;
                pipEffectViewController.applyDrawState(pipEffectViewController.drawComponent, false);
                return;
            case 1:
                ClipEditController clipEditController = (ClipEditController) this.owner;
                clipEditController.applyDrawState(clipEditController.drawComponent, false);
                coil.fetch.d_2.B(false, clipEditController.getEditModel());
                return;
            default:
                // Forwarding casts the callback to ReverseCallbackWrapper, so any other
                // implementation throws ClassCastException.
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onConfirm();
                }
                return;
        }
    }

    @Override
    public void onDismiss() {
        switch (this.kind) {
            case 0:
                PipEffectViewController pipEffectViewController = (PipEffectViewController) this.owner;
                pipEffectViewController.resetEditState(pipEffectViewController.drawComponent);
                // For kind 0 the payload must be a MediaInfo, and for kind 1 a MediaFrame.
                MediaInfo mediaInfo = (MediaInfo) this.payload;
                // Reselects the reversed clip only after the edit state is reset.
                PipTrackContainer.selectClip(pipEffectViewController.pipTrackContainer, mediaInfo, false, true, 6);
                return;
            case 1:
                ClipEditController clipEditController = (ClipEditController) this.owner;
                clipEditController.resetEditState(clipEditController.drawComponent);
                clipEditController.getEditModel().emitEvent(new SelectVideoClipState(((MediaFrame) this.payload).mediaInfo));
                return;
            default:
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onDismiss();
                }
                return;
        }
    }

    public void onReverseFailed() {
        switch (this.kind) {
            case 0:
                // Duration 1 is Toast.LENGTH_LONG.
                Toast makeText = Toast.makeText(coil.request.p_2.c(), R.string.vidma_fail_reverse, 1);
                makeText.show();
                com.google.common.base.m_2.l0("ve_9_6_pip_reverse_fail", EventParamSetter.PIP_REVERSE_FAIL);
                return;
            case 1:
                Toast makeText2 = Toast.makeText(coil.request.p_2.c(), R.string.vidma_fail_reverse, 1);
                makeText2.show();
                com.google.common.base.m_2.l0("ve_3_6_video_reverse_fail", AnalyticsBundleSetter.VIDEO_REVERSE_FAIL);
                return;
            default:
                BackwardDismissListener backwardDismissListener = ((CaptionMediaModule) this.owner).controller;
                if (backwardDismissListener != null) {
                    ((ReverseCallbackWrapper) backwardDismissListener).onReverseFailed();
                }
                return;
        }
    }

    @Override
    public List getCues(long j10) {
        int f10;
        switch (this.kind) {
            case 0:
                int d10 = ra.c0_2.d((List) this.payload, j10, false);
                // An index of -1 yields no cues.
                if (d10 == -1) {
                    return Collections.emptyList();
                }
                return (List) ((List) this.owner).get(d10);
            default:
                long[] jArr = (long[]) this.payload;
                fa.b_2[] cues = (fa.b_2[]) this.owner;
                f10 = ra.c0_2.f(jArr, j10, false);
                if (f10 == -1) {
                    return Collections.emptyList();
                }
                fa.b_2 cue = cues[f10];
                // A reference equal to the shared fa.b_2.t instance yields no cue.
                if (cue != fa.b_2.t) {
                    return Collections.singletonList(cue);
                }
                return Collections.emptyList();
        }
    }

    @Override
    public long getEventTime(int i10) {
        switch (this.kind) {
            case 0:
                // The index must lie in [0, size) before the list is read.
                ad.m1_2.y(i10 >= 0);
                List list = (List) this.payload;
                ad.m1_2.y(i10 < list.size());
                return (Long) list.get(i10);
            default:
                ad.m1_2.y(i10 >= 0);
                long[] jArr = (long[]) this.payload;
                ad.m1_2.y(i10 < jArr.length);
                return jArr[i10];
        }
    }

    @Override
    public int getEventTimeCount() {
        switch (this.kind) {
            case 0:
                return ((List) this.payload).size();
            default:
                return ((long[]) this.payload).length;
        }
    }

    @Override
    public int getNextEventTimeIndex(long j10) {
        int b;
        int i10 = -1;
        switch (this.kind) {
            case 0:
                List list = (List) this.payload;
                Long valueOf = Long.valueOf(j10);
                // The binary search needs the times sorted ascending.
                int binarySearch = Collections.binarySearch(list, valueOf);
                // Not found gives -(insertion point) - 1. With times [0, 1000, 2000], searching
                // 1500 returns -3, and flipping the bits gives 2. Searching 1000 finds index 1,
                // and the loop moves it to 2.
                if (binarySearch < 0) {
                    binarySearch = binarySearch ^ (-1);
                } else {
                    // Skip past entries equal to the searched time
                    int size = list.size();
                    while (true) {
                        binarySearch++;
                        if (binarySearch >= size || ((Comparable) list.get(binarySearch)).compareTo(valueOf) != 0) {
                            break;
                        }
                    }
                }
                // With no later event the result stays -1, e.g. searching 2500 gives 3, which
                // equals the size.
                if (binarySearch < list.size()) {
                    i10 = binarySearch;
                }
                break;
            default:
                long[] jArr = (long[]) this.payload;
                b = ra.c0_2.b(jArr, j10, false);
                // Same rule for the array: an index at or past the length returns -1.
                if (b < jArr.length) {
                    i10 = b;
                    break;
                }
                break;
        }
        return i10;
    }
}
