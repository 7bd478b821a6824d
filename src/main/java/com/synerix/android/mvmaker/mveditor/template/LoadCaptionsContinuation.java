/*
 * Holds the resume state for TemplateEditFragment.applyFilterWithLoading. label marks where the
 * function suspended, result is the resumed value, and spill0 to spill2 keep three locals across
 * the suspension.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class LoadCaptionsContinuation extends BaseContinuation {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;
    final TemplateEditFragment templateEditFragment;

    public LoadCaptionsContinuation(TemplateEditFragment templateEditFragment, Continuation completion) {
        super(completion);
        this.templateEditFragment = templateEditFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Calls the static function with the fragment and this continuation so it continues from
        // the saved label.
        return TemplateEditFragment.applyFilterWithLoading(this.templateEditFragment, null, this);
    }
}
