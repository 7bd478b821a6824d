package com.synerix.android.mvmaker.mveditor.edit.music.beat;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.c_2;

import async.ErrorReporter;

import kotlinx.coroutines.flow.k0_2;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.flow.r0_2;

public final class BeatViewModel extends ViewModel {

    public final r0_2 beatEvents = n_2.a(0, null, 7);

    public final k0_2 beatEventsFlow = new k0_2(beatEvents);

    public final void emitBeat(BeatType beatType) {

        // Emission runs in a launched coroutine, so the caller returns at once; collectors read
        // beatEventsFlow.
        ErrorReporter.launch$default(c_2.Z(this), null, new BeatEventEmitter(this, beatType, null), 3);
    }
}
