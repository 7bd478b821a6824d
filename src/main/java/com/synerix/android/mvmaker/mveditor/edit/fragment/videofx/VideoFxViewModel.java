/*
 * Carries panel events to collectors through a shared flow. postEvent launches a coroutine running
 * EmitEventSuspendLambda with this model and the event, so callers return without waiting for
 * collectors.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.c_2;

import i2.ErrorReporter;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class VideoFxViewModel extends ViewModel {

    /**
     * With zero replay and zero extra buffer, an event reaches only collectors present when it is
     * emitted, and emission suspends until they take it.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);


    public final SharedFlow eventFlow = FlowKt.asSharedFlow(events);

    public final void postEvent(VideoFxEvent event) {
        ErrorReporter.launch(c_2.Z(this), null, new EmitEventSuspendLambda(this,
              event, null
        ), 3);
    }


}
