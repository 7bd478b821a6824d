// Stand-in for Firebase App Check's AppCheckToken (com.google.firebase.appcheck).
package com.google.firebase.appcheck;

public abstract class AppCheckToken {

    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
