/*
 * Keeps process-wide audio helpers that are built on first use and starts the waveform-loading
 * flow. The static block wires three Lazy holders from AudioWaveProvider values, and getSession
 * unwraps one of them. createAudioFlow wraps an AudioWaveLoadFlowLambda in a cold Flow that runs
 * only when it is collected.
 */
package com.synerix.android.media.editorbase.meishe.audio;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import helper.ClipEffectHelper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Lazy;

import session.AudioSession;

import app.storage.CompressUiState;

public final class AudioSupport {

    public static final Lazy decoder$delegate;
    public static final Lazy engine$delegate;
    public static final Lazy session$delegate;
    public static Context appContext;
    public static final Object lock = new Object();

    static {
        // These assignments must stay above lazyEngine, because static initializers run in textual
        // order and lazyEngine copies engine$delegate.
        engine$delegate = ClipEffectHelper.createLazy(AudioWaveProvider.infoCache);
        session$delegate = ClipEffectHelper.createLazy(AudioWaveProvider.waveCache);
        decoder$delegate = ClipEffectHelper.createLazy(AudioWaveProvider.thirtyTwoDp);
    }

    /** The info-file folder of the wave cache (engine$delegate), typed for Kotlin callers. */
    public static final Lazy<CompressUiState> lazyEngine = engine$delegate;

    /**
     * The holder of the wave disk cache, made on first use.
     */
    public static AudioSession getSession() {
        return (AudioSession) session$delegate.getValue();
    }

    public static Flow createAudioFlow(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "audioFilePath");
        return FlowKt.flow(new AudioWaveLoadFlowLambda(str, str2));
    }
}
