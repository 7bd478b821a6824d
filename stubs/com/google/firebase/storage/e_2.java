// Stand-in for Cloud Storage for Firebase's metadata e_2 (com.google.firebase.storage): the six
// metadata fields the code's own metadata parser (app.common.StorageMetadata) fills in:
// a content type, b cache control, c content disposition, d content encoding, e content
// language, f custom metadata map, each wrapped in the code's own value holder.
package com.google.firebase.storage;

import app.common.StorageMetadata;

public final class e_2 {
    public StorageMetadata a;
    public StorageMetadata b;
    public StorageMetadata c;
    public StorageMetadata d;
    public StorageMetadata e;
    public StorageMetadata f;
}
