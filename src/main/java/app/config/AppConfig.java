package app.config;

/**
 * Start-up configuration switches. When useDefaultConfig is true the code keeps its built-in
 * defaults and does not read values from the remote config.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static volatile boolean useDefaultConfig;
}
