package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

/**
 * The program's short name for SeekParameters (final in ExoPlayer): holds the real value.
 * c = CLOSEST_SYNC, d = DEFAULT. (Parameters in this package are non-null unless marked, as
 * ExoPlayer declares for it.)
 */
public final class e2_2 {
    public static final e2_2 c = new e2_2(SeekParameters.CLOSEST_SYNC);
    public static final e2_2 d = new e2_2(SeekParameters.DEFAULT);

    public final SeekParameters parameters;

    public e2_2(SeekParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof e2_2 && parameters.equals(((e2_2) other).parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}
