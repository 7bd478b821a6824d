package ad;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The ads code's helpers under this name: the remote config the ad thresholds are read from.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
