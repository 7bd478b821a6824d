// Stand-in for Cloud Storage for Firebase's listener queue r_2 (com.google.firebase.storage): the
// listeners of one storage task (b), each mapped to its handler (c), guarded by the task's lock
// (d.a). No storage task runs here.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class r_2 {
    public final Queue<Object> b = new ConcurrentLinkedQueue<>();
    public final HashMap<Object, Object> c = new HashMap<>();
    public final n_2 d;

    public r_2(n_2 task) {
        this.d = task;
    }
}
