/*
 * Keeps one static map, CACHE, shared by every caller, created empty.
 */
package util.cache;

import java.util.HashMap;

public abstract class ResourceCache {
    public static final HashMap CACHE = new HashMap(0);
}
