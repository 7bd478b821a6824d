// Stand-in for Cloud Storage for Firebase's StorageException (com.google.firebase.storage).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public final class StorageException extends FirebaseException {

    public StorageException(String message) {
        super(message);
    }
}
