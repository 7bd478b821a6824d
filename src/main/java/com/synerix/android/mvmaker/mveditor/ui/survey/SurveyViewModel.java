/*
 * Exposes a hot stream of survey actions for observers to collect. sendAction hands each action to
 * a SurveyEventEmitJob, launched through ErrorReporter.launch.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey;

import androidx.lifecycle.ViewModel;

import async.ErrorReporter;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SurveyViewModel extends ViewModel {
    /**
     * With no replay and no extra buffer, a collector sees only actions emitted after it
     * subscribes. An action emitted while nobody collects is dropped.
     */
    public final MutableSharedFlow actions = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * A read-only view, so outside code can collect but cannot emit.
     */
    public final SharedFlow actionFlow = FlowKt.asSharedFlow(actions);

    public final void sendAction(SurveyAction action) {
        ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new SurveyEventEmitJob(this, action, null), 3);
    }

}
