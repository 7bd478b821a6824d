package app.cache;

/**
 * The view side a CacheChecker (a loaded image's transition) runs on: an image target
 * (target.ImageTarget is one, and Glide's view adapter as well).
 */
public interface CacheRequest {
}
