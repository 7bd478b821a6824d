/*
 * Contract for turning a request object and its Options into a cache key string.
 */
package app.keyer;

import coil.request.Options;

public interface Keyer {
    String key(Object obj, Options options);
}
