package source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Makes the music player's sources: a progressive source reading through the music cache
 * (ExoPlayer's ProgressiveMediaSource.Factory over the given data and extractor factories).
 */
public final class SourceFactory {

    private final ProgressiveMediaSource.Factory factory;

    public SourceFactory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        this.factory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
    }

    public MediaSource create(MediaItem mediaItem) {
        return new MediaSource(factory.createMediaSource(mediaItem));
    }
}
