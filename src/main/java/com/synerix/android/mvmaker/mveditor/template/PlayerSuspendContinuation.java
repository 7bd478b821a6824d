/*
 * Holds the resume state for TemplateMediaHost.exportToFile. label marks the suspension point,
 * result is the resumed value, and spill0 and spill1 save two locals across the suspension.
 */
package com.synerix.android.mvmaker.mveditor.template;

import app.coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class PlayerSuspendContinuation extends BaseContinuation {
    Object spill0;
    Object spill1;
    int label;
    Object result;
    final TemplateMediaHost templateMediaHost;

    public PlayerSuspendContinuation(TemplateMediaHost templateMediaHost, Continuation completion) {
        super(completion);
        this.templateMediaHost = templateMediaHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters exportToFile with this continuation so it carries on from the saved label.
        return this.templateMediaHost.exportToFile(null, this);
    }
}
