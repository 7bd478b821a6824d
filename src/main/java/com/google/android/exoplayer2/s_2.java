package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * The program's short name for ExoPlayer.Builder: new s_2(context); b = setReleaseTimeoutMs,
 * c = setLooper, d = setMediaSourceFactory or setBandwidthMeter (by argument), a = build, giving
 * the player as a g0_2.
 */
public final class s_2 {
    private final ExoPlayer.Builder builder;

    public s_2(Context context) {
        this.builder = new ExoPlayer.Builder(context);
    }

    public s_2 b(long releaseTimeoutMs) {
        builder.setReleaseTimeoutMs(releaseTimeoutMs);
        return this;
    }

    public s_2 c(Looper looper) {
        builder.setLooper(looper);
        return this;
    }

    public s_2 d(MediaSource.Factory mediaSourceFactory) {
        builder.setMediaSourceFactory(mediaSourceFactory);
        return this;
    }

    public s_2 d(BandwidthMeter bandwidthMeter) {
        builder.setBandwidthMeter(bandwidthMeter);
        return this;
    }

    public g0_2 a() {
        return new g0_2(builder.build());
    }
}
