package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import configsettings.FetchSettings;
import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigFetcher;

/**
 * The app's remote config client: its executor, the in-app defaults (defaultsCache; the values
 * put there become the defaults that FirebaseRemoteConfig.getString falls back to), the activated
 * values and the fetcher, and the fetch settings applied to it.
 */
public final class RemoteConfigClient {

    public final Context context;
    public final Executor executor;
    public final ConfigCache defaultsCache;
    public final ConfigCache activatedConfigs;
    public final ConfigFetcher fetchHandler;
    public volatile FetchSettings settings = new FetchSettings(0);
    private ConfigContainer lastActivated;

    public RemoteConfigClient(Context context) {
        this.context = context;
        ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.executor = service;
        this.defaultsCache = new ConfigCache(container ->
                FirebaseRemoteConfig.getInstance().setDefaults(container.toMap()));
        this.activatedConfigs = new ConfigCache(null);
        this.fetchHandler = new ConfigFetcher(context, executor, activatedConfigs);
    }

    /** Keeps the fetch settings and stores the interval where the fetcher reads it. */
    public void setConfigSettings(FetchSettings settings) {
        this.settings = settings;
        fetchHandler.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                .apply();
    }

    /**
     * Makes the last fetched values the active ones; false when there are none or they are the
     * ones already active.
     */
    public synchronized boolean activate(ConfigContainer fetched) {
        if (fetched == null) {
            return false;
        }
        if (lastActivated != null && java.util.Objects.equals(fetched.toMap(), lastActivated.toMap())) {
            return false;
        }
        activatedConfigs.put(fetched);
        lastActivated = fetched;
        return true;
    }
}
