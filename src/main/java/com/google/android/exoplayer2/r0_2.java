package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

/** The program's short name for MediaItem.Builder: the field d is the uri; a() = build. */
public final class r0_2 {
    @Nullable
    public Uri d;

    public d1_2 a() {
        return new d1_2(new MediaItem.Builder().setUri(d).build());
    }
}
