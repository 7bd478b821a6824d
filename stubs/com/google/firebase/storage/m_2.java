// Stand-in for Cloud Storage for Firebase's task snapshot m_2 (com.google.firebase.storage): the
// state a storage task hands its listeners. No storage task runs here.
package com.google.firebase.storage;

public abstract class m_2 {
}
