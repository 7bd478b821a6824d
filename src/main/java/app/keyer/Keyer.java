package app.keyer;

import coil.request.o_2;

/**
 * Turns a data object into a cache key string; implementations cast obj to their own type.
 */
public interface Keyer {
    String key(Object obj, o_2 options);
}
