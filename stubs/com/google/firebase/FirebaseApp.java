// Stand-in for Firebase's FirebaseApp (com.google.firebase): a named app; the default one is
// "[DEFAULT]". Nothing connects to Firebase here.
package com.google.firebase;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private final String name;
    private final String applicationId;
    private volatile boolean deleted;

    public FirebaseApp(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId == null ? "" : applicationId;
    }

    public String getName() {
        return name;
    }

    /** Fails once the app has been deleted. */
    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** A key that tells this app's stored data apart: name and application id, Base64 encoded. */
    public String persistenceKey() {
        String nameKey = Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        String idKey = Base64.encodeToString(applicationId.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        return nameKey + "+" + idKey;
    }

    public void delete() {
        deleted = true;
    }
}
