package config;

/**
 * The purchase agent's settings, made once at start-up (ActivityLifecycleTracker) and kept in
 * PurchaseAgent.configSettings: the server environment, the purchase server's token issuer, key id
 * and signing secret (from the manifest), the app's name, version and package, whether
 * entitlements load at start, a user id to use instead of the agent's own (empty: none), and the
 * ad id and install referrer, which arrive later (AdIdReadListener, the install referrer client).
 */
public final class ConfigSettings {
    public final String environment;
    public String issuer = "";
    public String keyId = "";
    public String secret = "";
    public boolean debug;
    public String appVersion = "";
    public String packageName = "";
    public String appName = "";
    public boolean autoLoadEntitlements;
    public String customUserId = "";
    public String adId = "";
    public String installReferrer = "";

    public ConfigSettings(String environment) {
        this.environment = environment;
    }

    /** The settings for a debug log; the signing secret is left out. */
    @Override
    public String toString() {
        return "ConfigSettings(environment=" + environment + ", issuer=" + issuer + ", keyId=" + keyId
                + ", debug=" + debug + ", appVersion=" + appVersion + ", packageName=" + packageName
                + ", appName=" + appName + ", autoLoadEntitlements=" + autoLoadEntitlements
                + ", customUserId=" + customUserId + ", adId=" + adId + ", installReferrer=" + installReferrer + ")";
    }
}
