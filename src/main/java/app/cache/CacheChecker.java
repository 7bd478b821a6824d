/*
 * Decides whether a data object is accepted for a cache request.
 */
package app.cache;

public interface CacheChecker {
    boolean accepts(Object data, CacheRequest request);
}
