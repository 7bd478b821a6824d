package source;

import com.google.android.exoplayer2.source.WrappingMediaSource;

/** A media source the music player plays: the progressive source of one song (handed on to it). */
public final class MediaSource extends WrappingMediaSource {
    public MediaSource(com.google.android.exoplayer2.source.MediaSource source) {
        super(source);
    }
}
