/*
 * Collects the values of a wave-data flow and applies each one, on the main dispatcher, to a
 * MusicWaveBinding. emit hands every value to handleResult, and there stateType picks the
 * coroutine: 0 runs SetWaveDataCoroutine, 1 runs SetWaveDataCoroutine2, and any other value runs
 * SaveWaveDataCoroutine. Each emitted value is cast to Result, and the WaveData is taken from it
 * with f0_2.g. When that gives null, nothing is dispatched and the call returns Unit at once.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import com.synerix.android.media.editorbase.meishe.audio.WaveData;

import app.databinding.MusicWaveBinding;
import app.result.Result;

import kotlin.coroutines.Continuation;

public final class WaveCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
	
	public final MusicWaveBinding waveHost;

	/**
	 * Fixed at construction; only 0 and 1 are told apart, and any other value takes the default
	 * branch.
	 */
	public final int stateType;

	public WaveCollector(MusicWaveBinding musicWaveBinding, int i10) {
	    this.stateType = i10;
	    this.waveHost = musicWaveBinding;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
	    // All three branches make the same handleResult call; the choice of coroutine by stateType
	    // happens inside handleResult.
	    switch (stateType) {
	        case 0:
	            return handleResult((Result) obj, continuation);
	        case 1:
	            return handleResult((Result) obj, continuation);
	        default:
	            return handleResult((Result) obj, continuation);
	    }
	}

	// Switches to the main dispatcher to apply the loaded wave data; returns Unit unless suspended.
	public final Object handleResult(Result result, Continuation continuation) {
	    // A null WaveData on any branch skips the dispatch and returns this Unit at once.
	    Object unit = stdlib.UnitValue.INSTANCE;
	    switch (stateType) {
	        case 0: {
	            WaveData g10 = (WaveData) kotlinx.coroutines.f0_2.g(result);
	            MusicWaveBinding musicWaveBinding = waveHost;
	            if (g10 != null) {
	                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
	                // The block gets the binding and the WaveData and is run with the immediate
	                // variant of the main dispatcher.
	                Object outcome = async.ErrorReporter.withContext(continuation, kotlinx.coroutines.Dispatchers.getMain().getImmediate(), new SetWaveDataCoroutine(musicWaveBinding, g10, null));
	                // Any outcome other than the suspended marker is discarded, so the caller sees
	                // either Unit or COROUTINE_SUSPENDED.
	                if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
	                    unit = outcome;
	                }
	            }
	            return unit;
	        }
	        case 1: {
	            WaveData g10 = (WaveData) kotlinx.coroutines.f0_2.g(result);
	            MusicWaveBinding musicWaveBinding = waveHost;
	            if (g10 != null) {
	                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
	                // Same steps as state 0, but the block is SetWaveDataCoroutine2.
	                Object outcome = async.ErrorReporter.withContext(continuation, kotlinx.coroutines.Dispatchers.getMain().getImmediate(), new SetWaveDataCoroutine2(musicWaveBinding, g10, null));
	                if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
	                    unit = outcome;
	                }
	            }
	            return unit;
	        }
	        default: {
	            WaveData g10 = (WaveData) kotlinx.coroutines.f0_2.g(result);
	            MusicWaveBinding musicWaveBinding = waveHost;
	            if (g10 != null) {
	                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
	                // Same steps, but for every other stateType the block is
	                // SaveWaveDataCoroutine.
	                Object outcome = async.ErrorReporter.withContext(continuation, kotlinx.coroutines.Dispatchers.getMain().getImmediate(), new SaveWaveDataCoroutine(musicWaveBinding, g10, null));
	                if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
	                    unit = outcome;
	                }
	            }
	            return unit;
	        }
	    }
	}
}
