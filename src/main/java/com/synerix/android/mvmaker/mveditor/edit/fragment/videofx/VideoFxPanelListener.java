/*
 * One dialog callback class serves two owners, told apart by kind: 0 for the video effect bottom
 * panel and 1 for the AI lab fragment. For the panel, confirm only logs; dismiss posts the dismiss
 * event, then either shows the panel again and refreshes the track on a later pass, or refreshes
 * the track at once. For the AI lab, confirm does nothing and dismiss picks an event stream by
 * showPanel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import com.synerix.android.mvmaker.mveditor.home.ai.AiLabFragment;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFxPanelListener implements
        DialogCallback {
    /**
     * Each constructor sets kind to match the owner type it accepts, and both switches cast owner
     * on that basis.
     */
    public final int kind;
    public final Fragment owner;
    /**
     * For the panel kind this says whether to make the panel visible again on dismiss; for the AI
     * lab kind it selects the event stream.
     */
    public final boolean showPanel;


    public VideoFxPanelListener(VideoFxBottomPanelFragment fragment, boolean showPanel) {
        this.kind = 0;
        this.owner = fragment;
        this.showPanel = showPanel;
    }

    public VideoFxPanelListener(boolean showPanel, AiLabFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
        this.showPanel = showPanel;
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                if (CommonUtils.isLevelEnabled(4)) {
                    String str = "method->onShow";
                    Log.i("VideoFxPanelFragment", str);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("VideoFxPanelFragment", str);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                if (CommonUtils.isLevelEnabled(4)) {
                    String str = "method->onDismiss";
                    Log.i("VideoFxPanelFragment", str);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("VideoFxPanelFragment", str);
                    }
                }
                VideoFxBottomPanelFragment fragment = (VideoFxBottomPanelFragment) this.owner;
                fragment.getVideoFxViewModel().postEvent(VideoFxPanelEvent.dismiss);
                // When showing, the root is made visible first. The track refresh is then posted
                // through VideoFxPanelRunnable action 3, so it runs later from the view's message
                // queue rather than inline.
                if (this.showPanel) {
                    ViewDataBinding binding = ((VideoFxBottomPanelFragment) owner).binding;
                    // An unset binding throws Kotlin's uninitialized-property exception, so the
                    // throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    root.setVisibility(View.VISIBLE);
                    ViewDataBinding binding2 = ((VideoFxBottomPanelFragment) owner).binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.getRoot().post(new VideoFxPanelRunnable((VideoFxBottomPanelFragment) owner, 3));
                } else {
                    ((VideoFxBottomPanelFragment) owner).getTrackView().refresh();
                }
                return;
            default:
                // For the AI lab kind, showPanel picks which stream gets the event: ttiEvents when
                // set, itiEvents otherwise.
                if (this.showPanel) {
                    AiLabFragment ttiFragment = (AiLabFragment) this.owner;
                    ttiFragment.ttiEvents.d(kotlin.Unit.INSTANCE);
                } else {
                    AiLabFragment itiFragment = (AiLabFragment) this.owner;
                    itiFragment.itiEvents.d(kotlin.Unit.INSTANCE);
                }
        }

    }
}
