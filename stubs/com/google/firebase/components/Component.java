// Stand-in for Firebase's Component (com.google.firebase.components): one component a registrar
// declares. The stand-in registrars declare none.
package com.google.firebase.components;

public final class Component<T> {

    private final Class<T> type;

    public Component(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
