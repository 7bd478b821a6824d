/*
 * Holds one immutable set of audio encoding settings. Mime type, rates, channel count, source,
 * profile and bit depth are stored as passed, while volume, speed and the muted flag come from
 * bits of a defaults mask. toString reports only part of the fields.
 */
package audio.encode;

import kotlin.jvm.internal.Intrinsics;

import helpers.StringFormatter;

import audio.AudioSource;

public final class AudioEncodeConfig {
    public final int bitDepth;
    public final int bitRate;
    public final int channelCount;
    public final int profile;
    public final float volume;
    public final float speed;
    public final int sampleRate;
    public final boolean muted;
    public final String mimeType;
    public final AudioSource audioSource;

    public AudioEncodeConfig(
            String mimeType, int bitRate, int sampleRate, int channelCount, AudioSource audioSource, int profile, int bitDepth, boolean muted,
             int defaultsMask) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(audioSource, "audioSource");
        // Volume and speed never take a caller value: each is 1.0 when its mask bit is set and 0.0
        // otherwise, and bit 512 forces muted to false. For example, mask 640 (128 | 512) gives
        // volume 1.0, speed 0.0 and muted false.
        float volume = (defaultsMask & 128) != 0 ? 1.0f : 0.0f;
        float speed = (defaultsMask & 256) != 0 ? 1.0f : 0.0f;
        muted = (defaultsMask & 512) != 0 ? false : muted;
        this.mimeType = mimeType;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioSource = audioSource;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.volume = volume;
        this.speed = speed;
        this.muted = muted;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendIntAndFinish(new StringBuilder("AudioEncodeConfig{mimeType='").append(this.mimeType).append("', bitRate=").append(this.bitRate)
                .append(", sampleRate=").append(this.sampleRate).append(", channelCount=").append(this.channelCount).append(", audioSource=")
                .append(this.audioSource).append(", profile="), this.profile, "}");
    }
}
