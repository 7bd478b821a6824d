package configsettings;

/**
 * The remote config's fetch settings: how long a fetch may take and how long fetched values are
 * kept before the next fetch.
 */
public final class FetchSettings {

    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = 43200L;

    /** kind is the callers' default-argument mask; every field starts at its default. */
    public FetchSettings(int kind) {
    }
}
