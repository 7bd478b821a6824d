/*
 * Runs one UI or progress action on a target object, chosen by kind, with arg as its integer
 * input: selecting a clip, refreshing a timeline frame view, switching a tab page, or reporting
 * GIF progress. The fields are set once in the constructor and only read in run.
 */
package app.color;



import com.synerix.android.mvmaker.mveditor.edit.controller.BaseCaptionController;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.TabPagerBinding3;


public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Argument order is arg, kind, target, unlike the field order.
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
        // Kinds 4 to 7 are listed; any other kind does nothing.
        switch (kind) {
            case 4:
                // Each case casts target to the type its kind expects; a mismatch throws
                // ClassCastException.
                BaseCaptionController controller = (ClipEditController) target;
                // A null target fails here before any of its fields is read.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.trackContainer.selectClip(arg, true, true, false, true);
                break;
            case 5:
                com.synerix.android.mvmaker.mveditor.edit.fragment.BaseTimeLineFrameView panel = (com.synerix.android.mvmaker.mveditor.edit.fragment.BaseTimeLineFrameView) target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                panel.getLlFrames().requestLayout();
                panel.releaseThumbnails();
                // Only arg 4 also triggers onClipsChanged, after the layout request and thumbnail
                // release.
                if (arg == 4) {
                    panel.onClipsChanged();
                }
                break;
            case 6:
                VideoFxBoardFragment2 videoFxBoardFragment2 = (VideoFxBoardFragment2) target;
                int zero = VideoFxBoardFragment2.ZERO;
                Intrinsics.checkNotNullParameter(videoFxBoardFragment2, "this$0");
                TabPagerBinding3 tabPagerBinding3 = videoFxBoardFragment2.binding;
                if (tabPagerBinding3 != null) {
                    // Passing false switches the page without smooth scrolling.
                    tabPagerBinding3.viewPager.setCurrentItem(arg, false);
                    break;
                } else {
                    // A null binding means the view is not set up; this helper throws, so the next
                    // line is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                // A GIF compile's progress (percent in arg) goes to the compiler's result flow.
                ((com.synerix.android.mvmaker.mveditor.export.template.GifClipCompiler) target).compileFlow.tryEmit(new app.result.Loading(arg));
                break;
        }
    }
}
