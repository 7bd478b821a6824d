package mediacache;

/** The media cache kept in the app's folders (isCached(key, position, length) as in Cache). */
public interface LocalMediaCache extends MediaCache {
}
