// Stand-in for Firebase Analytics (com.google.firebase.analytics): sends nothing. It keeps an app
// instance id (made once and kept in the app's preferences), the user id the code sets
// through a.zzd(userId), and the events logged (kept in memory, readable back).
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

    /** Most events kept by logEvent (the oldest are dropped beyond this). */
    private static final int MAX_KEPT_EVENTS = 500;

    private final java.util.ArrayDeque<android.util.Pair<String, android.os.Bundle>> loggedEvents =
            new java.util.ArrayDeque<>();

    /** Records the event (name and a copy of its parameters); nothing is sent. */
    public void logEvent(String name, android.os.Bundle params) {
        synchronized (loggedEvents) {
            if (loggedEvents.size() == MAX_KEPT_EVENTS) {
                loggedEvents.removeFirst();
            }
            loggedEvents.addLast(android.util.Pair.create(name,
                    params == null ? null : new android.os.Bundle(params)));
        }
    }

    /** The events logged so far, oldest first (at most the last 500). */
    public java.util.List<android.util.Pair<String, android.os.Bundle>> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new java.util.ArrayList<>(loggedEvents);
        }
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
