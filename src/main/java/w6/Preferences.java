package w6;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase agent's own storage: one SharedPreferences file of the application ("purchase_agent"),
 * holding the install referrer, the user id and the entitlement snapshot (app.purchase.EntitlementStore).
 */
public final class Preferences {
    private final SharedPreferences sharedPreferences;

    public Preferences(Application application) {
        this.sharedPreferences = application.getSharedPreferences("purchase_agent", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
