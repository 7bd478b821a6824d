package datasource;

/** Makes the sources the music player reads (ExoPlayer's DataSource.Factory). */
public interface DataSourceFactory extends com.google.android.exoplayer2.upstream.DataSource.Factory {
    @Override
    DataSource createDataSource();
}
