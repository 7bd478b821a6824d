package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * One stored set of remote config values (the defaults, the fetched or the activated ones).
 * put replaces it and, when a listener is set, hands the values on.
 */
public final class ConfigCache {

    /** Told each set of values put in. */
    public interface Listener {
        void onPut(ConfigContainer container);
    }

    private final Listener listener;
    private ConfigContainer container;

    public ConfigCache(Listener listener) {
        this.listener = listener;
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> put(ConfigContainer values) {
        synchronized (this) {
            container = values;
        }
        if (listener != null) {
            listener.onPut(values);
        }
        return Tasks.forResult(values);
    }
}
