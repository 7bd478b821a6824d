package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * The program's short name for MediaItem (final in ExoPlayer): holds the real item. a(uri) =
 * MediaItem.fromUri, j = MediaItem.EMPTY, d = its local configuration (null when it has none).
 */
public final class d1_2 {
    public static final d1_2 j = new d1_2(MediaItem.EMPTY);

    public final MediaItem item;
    @Nullable
    public final z0 d;

    public d1_2(MediaItem item) {
        this.item = item;
        this.d = item.localConfiguration != null ? new z0(item.localConfiguration) : null;
    }

    public static d1_2 a(String uri) {
        return new d1_2(MediaItem.fromUri(uri));
    }

    public static d1_2 a(Uri uri) {
        return new d1_2(MediaItem.fromUri(uri));
    }
}
