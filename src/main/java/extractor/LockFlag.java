package extractor;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/**
 * The music player's extractors (ExoPlayer's default ones); enabled = seeking in constant bitrate
 * streams without an index (set under this object's lock, read when extractors are made).
 */
public final class LockFlag implements ExtractorsFactory {

    public boolean enabled;

    @Override
    public synchronized Extractor[] createExtractors() {
        return new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(enabled).createExtractors();
    }
}
