/*
 * Listens to an AndroidX transition on the template preview fragment. It logs the start and the
 * end at debug level and calls setupPager on the owner when the transition ends. Cancel, pause and
 * resume only check that their argument is not null.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import android.util.Log;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.transition.Transition;

public final class TransitionListener implements Transition.TransitionListener {

    public final TemplatePreviewFragment owner;

    public TransitionListener(TemplatePreviewFragment templatePreviewFragment) {
        this.owner = templatePreviewFragment;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public void onTransitionPause(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public void onTransitionStart(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        // Level 3 gates the logcat debug line, and LogHelper receives a copy only when
        // debugEnabled is also set.
        if (CommonUtils.isLevelEnabled(3)) {
            CharSequence charSequence = "onTransitionStart";
            Log.d("home::TemplatePreview", charSequence.toString());
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("home::TemplatePreview", charSequence.toString());
            }
        }
    }

    @Override
    public void onTransitionResume(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        if (CommonUtils.isLevelEnabled(3)) {
            CharSequence charSequence = "onTransitionEnd";
            Log.d("home::TemplatePreview", charSequence.toString());
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("home::TemplatePreview", charSequence.toString());
            }
        }
        // The pager is built only after the transition has ended, so setupPager never runs while
        // the transition is still in progress.
        this.owner.setupPager();
    }
}
