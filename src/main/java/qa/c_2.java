package qa;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

/**
 * ExoPlayer's CacheDataSource.Factory under the fields the music code sets: a = the cache,
 * c = the factory of the upstream (network) sources, d = the CacheDataSource flags.
 */
public final class c_2 implements datasource.DataSourceFactory {

    /** The cache (a Cache; callers hand it over from an untyped lazy value). */
    public Object a;

    public DataSource.Factory c;

    public int d;

    @Override
    public d_2 createDataSource() {
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        if (a != null) {
            factory.setCache((Cache) a);
        }
        factory.setUpstreamDataSourceFactory(c);
        factory.setFlags(d);
        return new d_2(factory.createDataSource());
    }
}
