package configstore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Fetches remote config values: the settings it keeps (metadata), the headers it sends, the
 * activated values it starts from, and the executor it runs on. No server is reached here (see
 * com.applovin.impl.dv, the fetch step).
 */
public final class ConfigFetcher {

    /** Firebase's default: fetched values are kept 12 hours before the next fetch. */
    public static final long defaultMinimumFetchInterval = 43200L;

    /** The fetch settings as stored. */
    public static final class Metadata {
        public final SharedPreferences prefs;

        Metadata(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    public final Metadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache activatedConfigs;
    public final ConfigCache fetchedConfigs = new ConfigCache(null);
    public final Executor executor;

    public ConfigFetcher(Context context, Executor executor, ConfigCache activatedConfigs) {
        this.metadata = new Metadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        this.executor = executor;
        this.activatedConfigs = activatedConfigs;
    }
}
