package mediacache;

/** The program's media cache on disk (an ExoPlayer cache). */
public interface MediaCache extends com.google.android.exoplayer2.upstream.cache.Cache {
}
