// Stand-in for Firebase encoders' EncodingException (com.google.firebase.encoders).
package com.google.firebase.encoders;

public final class EncodingException extends Exception {

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
