/*
 * Passes beat option choices to collectors: emitBeat launches BeatEventEmitter with the chosen
 * type, and collectors read from beatEventsFlow, a read-only view of beatEvents.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.c_2;

import async.ErrorReporter;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class BeatViewModel extends ViewModel {

    /**
     * With no replay and no extra buffer, an emit suspends until every subscriber takes it, and a
     * value emitted with no subscriber is lost.
     */
    public final MutableSharedFlow beatEvents = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public final SharedFlow beatEventsFlow = FlowKt.asSharedFlow(beatEvents);

    public final void emitBeat(BeatType beatType) {

        ErrorReporter.launch$default(c_2.Z(this), null, new BeatEventEmitter(this, beatType, null), 3);
    }
}
