package config;

/**
 * Switches of the remote config reads: with skipRemoteConfig set, the reward code reads no
 * descriptor from the remote config and keeps its built-in values.
 */
public final class ConfigFlags {

    private ConfigFlags() {
    }

    public static volatile boolean skipRemoteConfig = false;
}
