// Stand-in for Firebase's legacy FirebaseInstanceId (com.google.firebase.iid): holds the app (b),
// the app's metadata (c) and the shared token store (j) that the code writes tokens into. No
// instance id server is reachable; the code itself stores what it gets.
package com.google.firebase.iid;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseInstanceId {

    /** Shared token store; set up by the first instance. */
    public static Store j;

    /** The app this instance id belongs to. */
    public final FirebaseApp b;
    /** The app's metadata. */
    public final Metadata c;

    public FirebaseInstanceId(Context context, FirebaseApp app, Metadata metadata) {
        this.b = app;
        this.c = metadata;
        synchronized (FirebaseInstanceId.class) {
            if (j == null) {
                j = new Store(context);
            }
        }
    }
}
