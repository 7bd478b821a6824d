package pa;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** ExoPlayer's DefaultHttpDataSource.Factory; e = allow redirects between http and https. */
public final class t_2 implements DataSource.Factory {

    public boolean e;

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(e).createDataSource();
    }
}
