package holder;

import android.content.Context;

/**
 * Holds the application context for the version report: LaunchActivity puts one in
 * VersionReporter.listener, and the version check reads the app instance id through it.
 */
public final class FirebaseAppHolder {
    public final Context appContext;

    public FirebaseAppHolder(Context context) {
        this.appContext = context;
    }
}
