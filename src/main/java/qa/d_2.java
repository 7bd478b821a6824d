package qa;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A data source that reads through the music cache (ExoPlayer's CacheDataSource, which is final:
 * this hands every call on to it). Field a is the cache it reads and fills.
 */
public final class d_2 extends mediacache.CachedSourceFactory implements datasource.DataSource {

    /** The CacheDataSource doing the work. */
    public final CacheDataSource source;

    public d_2(CacheDataSource source) {
        super(source.getCache());
        this.source = source;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        source.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return source.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return source.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return source.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return source.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
