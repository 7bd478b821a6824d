// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage): references can be built
// and read, but no storage server is reachable, so every upload fails (a failed Task) and the
// code takes its own failure path.
package com.google.firebase.storage;

public final class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The bucket's root reference, path "/". */
    public StorageReference getReference() {
        return new StorageReference(this, "/");
    }
}
