// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException
// (com.google.firebase.remoteconfig): a client-side remote config error. The code keeps its own
// remote config client (with its own defaults); this is the only member of the package it uses.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigClientException extends FirebaseException {

    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
