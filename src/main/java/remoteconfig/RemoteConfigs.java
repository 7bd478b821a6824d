package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The app's remote config values, as the reward code reads them (FirebaseRemoteConfig). */
public final class RemoteConfigs {

    private RemoteConfigs() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseRemoteConfig.getInstance();
    }
}
