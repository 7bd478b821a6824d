package mediacache;

/**
 * A task writing a range of a video into the media cache; canceled = stop writing (checked as the
 * writing goes on).
 */
public abstract class CacheWriter {
    public volatile boolean canceled;
}
