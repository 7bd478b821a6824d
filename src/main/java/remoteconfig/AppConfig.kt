package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote config, as the resource database update reads it. */
object AppConfig {

    @JvmStatic
    fun getConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
