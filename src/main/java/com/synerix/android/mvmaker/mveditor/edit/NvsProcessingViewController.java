/*
 * Puts a full-screen processing overlay over the edit screen's root layout. It does so only when
 * playback state reads true, the activity is at least STARTED and no finger is down. Two paths run
 * the check: the lifecycle reaching ON_START, and a touch gesture ending in UP or CANCEL as seen
 * by dispatchTouchEvent. The overlay is inflated once, reused afterwards, and added only when it
 * is not already a child of the root layout.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.OwnerHandler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.VideoEditBinding;

public final class NvsProcessingViewController implements LifecycleEventObserver, TouchDispatcher {
    public final EditActivity activity;
    public final EditBackPressCallback backCallback;
    public final VideoEditBinding binding;
    /**
     * Null until the first time it is needed, then kept and reused.
     */
    public View processingView;
    public final OwnerHandler showHandler;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while it is set, the overlay is held
     * back.
     */
    public boolean touchDown;

    public NvsProcessingViewController(EditActivity editActivity, VideoEditBinding videoEditBinding) {
        Intrinsics.checkNotNullParameter(editActivity, "activity");
        this.activity = editActivity;
        this.binding = videoEditBinding;
        this.backCallback = new EditBackPressCallback(0);
        Looper mainLooper = Looper.getMainLooper();
        this.showHandler = new OwnerHandler(this, mainLooper, 3);
    }

    public final void showProcessingViewIfNeeded() {
        if (!this.touchDown) {
            StreamingContextController streamingContextController = StreamingContextController.INSTANCE;
            // The LiveData value is compared with Boolean.TRUE, so a null value counts as not
            // playing.
            if (Intrinsics.areEqual(StreamingContextController.playbackStateLiveData.d(), Boolean.TRUE) && this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                if (this.processingView == null) {
                    this.processingView = this.activity.getLayoutInflater().inflate(R.layout.layout_nvs_processing, this.binding.rootLayout, false);
                }
                View view = this.processingView;
                // An index of -1 means the view is not attached here. It is detached from any
                // other parent first, because a View can have only one parent and addView would
                // throw otherwise.
                if (view != null && this.binding.rootLayout.indexOfChild(view) == -1) {
                    ViewParent parent = view.getParent();
                    ViewGroup viewGroup = null;
                    if (parent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) parent;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                    }
                    this.binding.rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // The event is logged only when the overlay is actually added, not on calls
                    // where it is already showing.
                    m_2.j0("dev_nvs_process_view_show");
                }
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                this.touchDown = true;
            } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                this.touchDown = false;
                // The check is repeated once the finger lifts, because it was skipped while
                // touchDown was true.
                showProcessingViewIfNeeded();
            }
        }
        // Returns false for every event, including a null one; the only effect is updating
        // touchDown.
        return false;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                showProcessingViewIfNeeded();
                break;
            default:
                break;
        }
    }
}
