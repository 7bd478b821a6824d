// Stand-in for Firebase installations's FirebaseInstallationsRegistrar (com.google.firebase.installations): declares no components, since the
// service it registers is not available here; its component factories have no service to
// build and hand back null.
package com.google.firebase.installations;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class FirebaseInstallationsRegistrar implements ComponentRegistrar {

    public static Object a(Object container) {
        return null;
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
