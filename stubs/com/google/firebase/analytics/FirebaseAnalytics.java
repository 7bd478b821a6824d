// Stand-in for Firebase Analytics (com.google.firebase.analytics): sends nothing. It keeps an app
// instance id (made once and kept in the app's preferences) and the user id the code sets
// through a.zzd(userId).
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FirebaseAnalytics {

    private static final String PREFS = "com.google.firebase.analytics.standin";
    private static final String KEY_INSTANCE_ID = "app_instance_id";

    private static volatile FirebaseAnalytics instance;

    /** The measurement store the code writes the user id into. */
    public final Measurement a = new Measurement();

    private final String appInstanceId;

    private FirebaseAnalytics(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTANCE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_INSTANCE_ID, id).apply();
        }
        this.appInstanceId = id;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        FirebaseAnalytics result = instance;
        if (result == null) {
            synchronized (FirebaseAnalytics.class) {
                result = instance;
                if (result == null) {
                    result = new FirebaseAnalytics(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                    instance = result;
                }
            }
        }
        return result;
    }

    /** This install's analytics instance id. */
    public String getFirebaseInstanceId() {
        return appInstanceId;
    }

    /** Holds the user id set by the code; nothing is sent. */
    public static final class Measurement {

        private volatile String userId;

        /** Sets the user id. */
        public void zzd(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
