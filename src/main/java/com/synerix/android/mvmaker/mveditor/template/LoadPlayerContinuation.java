/*
 * Holds the resume state for TemplateEditViewController.showMattingLoadingAndWait. label marks the
 * suspension point, result is the resumed value, and the boolean spill0 plus spill1 to spill3 save
 * locals across the suspension.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class LoadPlayerContinuation extends BaseContinuation {
    boolean spill0;
    Object spill1;
    Object spill2;
    Object spill3;
    int label;
    Object result;
    final TemplateEditViewController viewController;

    public LoadPlayerContinuation(TemplateEditViewController viewController, Continuation completion) {
        super(completion);
        this.viewController = viewController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static function with the controller and this continuation.
        return TemplateEditViewController.showMattingLoadingAndWait(this.viewController, this);
    }
}
