// Stand-in for Cloud Storage for Firebase's reference type f_2 (com.google.firebase.storage), as
// the code's copy of the storage metadata parser names it; StorageReference is one.
package com.google.firebase.storage;

public abstract class f_2 {
}
