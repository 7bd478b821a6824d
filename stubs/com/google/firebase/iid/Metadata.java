// Stand-in for Firebase instance id's Metadata (com.google.firebase.iid): the app version stored
// with each token, read from the package manager.
package com.google.firebase.iid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class Metadata {

    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    /** The app's version name, or null when it cannot be read. */
    public String appVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
