// Stand-in for Firebase Sessions' FirebaseSessionsRegistrar (com.google.firebase.sessions): declares no components, since the
// service it registers is not available here; its component factories have no service to
// build and hand back null.
package com.google.firebase.sessions;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class FirebaseSessionsRegistrar implements ComponentRegistrar {

    public static Object a(Object container) {
        return null;
    }

    public static Object b(Object container) {
        return null;
    }

    public static Object c(Object container) {
        return null;
    }

    public static Object d(Object container) {
        return null;
    }

    public static Object e(Object container) {
        return null;
    }

    public static Object f(Object container) {
        return null;
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
