/*
 * Caches one created value per key. get calls the subclass's create under the map's lock, so
 * create runs at most once per key.
 */
package mlkit.common;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer {
    private final Map cache = new HashMap();

    @NonNull
    @KeepForSdk
    public Object get(@NonNull Object md5) {
        synchronized (this.cache) {
            // Using containsKey means a null result is cached too, and create is not retried.
            if (!this.cache.containsKey(md5)) {
                Object create = create(md5);
                this.cache.put(md5, create);
                return create;
            }
            return this.cache.get(md5);
        }
    }

    public abstract Object create(Object obj);
}
