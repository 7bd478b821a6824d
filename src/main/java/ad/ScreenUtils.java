package ad;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The remote config the ads code reads its thresholds from. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
