// Stand-in for Firebase instance id's token store (com.google.firebase.iid): the preferences file
// tokens are written into.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

public final class Store {

    public final SharedPreferences preferences;

    public Store(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
