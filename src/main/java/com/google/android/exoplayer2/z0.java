package com.google.android.exoplayer2;

import android.net.Uri;

/** The program's short name for MediaItem.LocalConfiguration: a = its uri. */
public final class z0 {
    public final MediaItem.LocalConfiguration configuration;
    public final Uri a;

    public z0(MediaItem.LocalConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.uri;
    }
}
