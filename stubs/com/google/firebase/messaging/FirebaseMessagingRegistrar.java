// Stand-in for Firebase Cloud Messaging's FirebaseMessagingRegistrar (com.google.firebase.messaging):
// declares no components; its factory a(container) hands out the messaging stand-in.
package com.google.firebase.messaging;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class FirebaseMessagingRegistrar implements ComponentRegistrar {

    /** Factory for the messaging component; the container is not needed by the stand-in. */
    public static Object a(Object container) {
        return FirebaseMessaging.getInstance();
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
