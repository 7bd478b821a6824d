// Stand-in for Cloud Storage for Firebase's task n_2 (com.google.firebase.storage): holds the lock
// (a) its listener queues are changed under.
package com.google.firebase.storage;

public class n_2 {
    public final Object a = new Object();
}
