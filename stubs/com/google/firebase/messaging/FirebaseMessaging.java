// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging): no
// messaging server is reachable, so no token is ever fetched and no message arrives. The code
// reads only whether auto-init is on (f.f()); as in the SDK, it is on by default.
package com.google.firebase.messaging;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Auto-init setting. */
    public final AutoInit f = new AutoInit();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public static final class AutoInit {

        private volatile boolean enabled = true;

        /** Whether auto-init is enabled. */
        public boolean f() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
