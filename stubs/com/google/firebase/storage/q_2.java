// Stand-in for Cloud Storage for Firebase's listener hook q_2 (com.google.firebase.storage): calls a
// listener with a task snapshot. The code implements it; no storage task calls it here.
package com.google.firebase.storage;

public interface q_2 {
    void a(Object listener, m_2 snapshot);
}
