// Stand-in for Cloud Storage for Firebase's StorageReference (com.google.firebase.storage): a path
// in the bucket. putFile fails at once: no storage server is reachable here.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class StorageReference extends f_2 {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The path from the bucket root, starting with "/", e.g. "/auto_text/a.wav". */
    public String getPath() {
        return path;
    }

    /** The bucket's name: the app's configured storage bucket (setting firebase.storageBucket), "" when none. */
    public String getBucket() {
        return System.getProperty("firebase.storageBucket", "");
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** A reference below this one; extra slashes are dropped. */
    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder joined = new StringBuilder(path.equals("/") ? "" : path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                joined.append('/').append(part);
            }
        }
        return new StorageReference(storage, joined.length() == 0 ? "/" : joined.toString());
    }

    /** Uploading needs the storage server, which is not reachable: the task fails. */
    public Task<Void> putFile(Uri uri) {
        return Tasks.forException(new StorageException("No storage server is reachable; " + uri + " was not uploaded to " + path));
    }

    @Override
    public String toString() {
        return "gs://" + path;
    }
}
