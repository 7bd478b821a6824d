package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.ViewActionRunnable;
import app.timeline.TimelineUtils;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotCompletionListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Seeks the timeline and posts a follow-up action to the root view, but only while the
 * lifecycle owner of the binding is at least resumed.
 */
public final class SeekOnResumeCallback implements ShotCompletionListener {

    public final DrawRectHandler2 controller;

    public SeekOnResumeCallback(DrawRectHandler2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onComplete() {
        DrawRectHandler2 handler = controller;

        // Guard: binding must be initialised before we touch the view tree.
        ViewDataBinding binding = handler.mBinding;
        // An unset binding ends the call with an exception. It is not treated as a silent no-op.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // Guard: lifecycle owner must be alive and at least RESUMED.
        LifecycleOwner lifecycleOwner = binding.mLifecycleOwner;
        if (lifecycleOwner == null) return;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle == null) return;
        Lifecycle.State currentState = lifecycle.getCurrentState();
        // The seek and the posted action only happen while the owner is at least RESUMED. A
        // missing owner, lifecycle or state skips both.
        if (currentState == null || !currentState.isAtLeast(Lifecycle.State.RESUMED)) return;

        MediaEditProject editor = handler.getTimeline();
        if (editor != null) {
            TimelineUtils.seekTimeline(-1L, editor.getTimeline(), 0);
        }

        // Post the follow-up action to the root view.
        ViewDataBinding currentBinding = handler.mBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ViewActionRunnable updateTask = new ViewActionRunnable(handler, 9);
        // Posting to the root view runs the action on a later pass of the UI thread, after this
        // callback returns.
        currentBinding.mRoot.post(updateTask);
    }
}
