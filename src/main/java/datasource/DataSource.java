package datasource;

/** A source of bytes the music player and the pre-cacher read (ExoPlayer's DataSource). */
public interface DataSource extends com.google.android.exoplayer2.upstream.DataSource {
}
