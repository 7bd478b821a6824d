package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import androidx.lifecycle.r1_2;

import com.bumptech.glide.c_2;

import i2.ErrorReporter;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.flow.r0_2;

public final class VideoFxViewModel extends r1_2 {

    public final r0_2 events = n_2.a(0, null, 7);


    public final SharedFlow eventFlow = FlowKt.asSharedFlow(events);

    /**
     * Emission runs in a launched coroutine, so postEvent returns without waiting for collectors
     * of eventFlow.
     */
    public final void postEvent(VideoFxEvent event) {
        ErrorReporter.launch(c_2.Z(this), null, new EmitEventSuspendLambda(this,
              event, null
        ), 3);
    }


}
