package pa;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * ExoPlayer's DefaultDataSource.Factory: local files, assets and content uris are read directly,
 * everything else through the given network factory (mask: the caller's compiled defaults mask).
 */
public final class r_2 implements DataSource.Factory {

    private final DefaultDataSource.Factory factory;

    public r_2(Context context, DataSource.Factory baseFactory, int mask) {
        this.factory = new DefaultDataSource.Factory(context, baseFactory);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
