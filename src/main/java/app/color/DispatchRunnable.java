package app.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.synerix.android.mvmaker.mveditor.edit.controller.BaseCaptionController;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.collect.f0_2;

import app.databinding.TabPagerBinding3;

import app.result.Loading;

/**
 * kind picks how target is cast and which call gets arg; a target that does not match its kind
 * throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Argument order is arg, kind, target, not the field order.
     */
    public DispatchRunnable(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int arg = this.arg;
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 9 are listed; any other kind treats target as a SideSheetBehavior.
        switch (kind) {
            case 0:
                ((CutRectCallback) target).onCallback(arg);
                break;
            case 1:
                com.applovin.impl.adview.a_2.f((com.applovin.impl.adview.a_2) target, arg);
                break;
            case 2:
                com.applovin.impl.sdk.f_2.b((com.applovin.impl.sdk.f_2.a_2) target, arg);
                break;
            case 3:
                MaxAdPlacer.a((MaxAdPlacer) target, arg);
                break;
            case 4:
                BaseCaptionController controller = (ClipEditController) target;
                f0_2.m(controller, "this$0");
                TrackView.selectClip(controller.trackContainer, arg, true, false, false, 28);
                break;
            case 5:
                com.synerix.android.mvmaker.mveditor.edit.fragment.FramesPanel panel = (com.synerix.android.mvmaker.mveditor.edit.fragment.FramesPanel) target;
                int panelState = com.synerix.android.mvmaker.mveditor.edit.fragment.FramesPanel.DEFAULT_STATE;
                f0_2.m(panel, "this$0");
                panel.getLlFrames().requestLayout();
                panel.releaseThumbnails();
                // Clips are reloaded only when arg is 4.
                if (arg == 4) {
                    panel.onClipsChanged();
                }
                break;
            case 6:
                VideoFxBoardFragment2 videoFxBoardFragment2 = (VideoFxBoardFragment2) target;
                int zero = VideoFxBoardFragment2.ZERO;
                f0_2.m(videoFxBoardFragment2, "this$0");
                TabPagerBinding3 tabPagerBinding3 = videoFxBoardFragment2.binding;
                // A null binding ends in an exception; otherwise the page switches without
                // animation.
                if (tabPagerBinding3 != null) {
                    tabPagerBinding3.viewPager.setCurrentItem(arg, false);
                    break;
                } else {
                    f0_2.h0("binding");
                    throw null;
                }
            case 7:
                com.synerix.android.mvmaker.mveditor.export.template.GifClipCompiler gifClipCompiler = (com.synerix.android.mvmaker.mveditor.export.template.GifClipCompiler) target;
                f0_2.m(gifClipCompiler, "this$0");
                Loading loading = new Loading(arg);
                gifClipCompiler.compileFlow.b(loading);
                break;
            case 8:
                RecyclerView recyclerView = (RecyclerView) target;
                int idle = MaterialTemplateSelectActivity.STATE_IDLE;
                f0_2.m(recyclerView, "$rv");
                recyclerView.scrollToPosition(arg);
                break;
            case 9:
                com.google.android.exoplayer2.d_2 focusManager = ((com.google.android.exoplayer2.b_2) target).b;
                focusManager.getClass();
                // arg is an AudioManager focus change: -3 and -2 are transient losses, -1 a full
                // loss, 1 a gain.
                if (arg == -3 || arg == -2) {
                    if (arg != -2) {
                        c9.g_2 config = focusManager.d;
                        int matches = (config == null || config.b != 1) ? 0 : 1;
                        // For -3, a config whose b is 1 falls through to the same handling as -2.
                        if (matches == 0) {
                            focusManager.d(3);
                            break;
                        }
                    }
                    focusManager.b(0);
                    focusManager.d(2);
                    break;
                } else if (arg == -1) {
                    focusManager.b(-1);
                    focusManager.a();
                    break;
                } else if (arg == 1) {
                    focusManager.d(1);
                    focusManager.b(1);
                    break;
                } else {
                    // Any other value is only logged.
                    com.mbridge.msdk.dycreator.baseview.a_2.C("Unknown focus change type: ", arg, "AudioFocusManager");
                    break;
                }
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.n.get();
                // The view is read from the behavior's reference, and nothing happens when it is
                // null.
                if (view != null) {
                    behavior.u(view, false, arg);
                }
                break;
        }
    }
}
