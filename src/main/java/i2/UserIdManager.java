package i2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synerix.android.purchase.PurchaseAgent;

import java.util.UUID;

/**
 * The user the purchase server knows this install as. The account is kept as JSON under
 * "purchase_account" in the agent's preferences: made with a random id on first use, replaced by
 * setUserId (a login). A custom user id in the settings (ConfigSettings.customUserId) wins over the
 * stored one.
 */
public final class UserIdManager {
    private static final String KEY_ACCOUNT = "purchase_account";

    private final SharedPreferences prefs;
    private final JsonParser parser;

    public UserIdManager(SharedPreferences prefs, JsonParser parser) {
        this.prefs = prefs;
        this.parser = parser;
    }

    public synchronized String getUserId() {
        if (PurchaseAgent.configSettings != null && !TextUtils.isEmpty(PurchaseAgent.configSettings.customUserId)) {
            return PurchaseAgent.configSettings.customUserId;
        }
        String stored = readUserId();
        if (stored != null) {
            return stored;
        }
        String userId = UUID.randomUUID().toString();
        writeUserId(userId);
        return userId;
    }

    public synchronized void setUserId(String userId) {
        writeUserId(userId);
    }

    private String readUserId() {
        String json = prefs.getString(KEY_ACCOUNT, null);
        if (json == null) {
            return null;
        }
        try {
            JsonElement account = parser.parse(json);
            if (account.isJsonObject() && account.getAsJsonObject().has("user_id")) {
                String userId = account.getAsJsonObject().get("user_id").getAsString();
                return userId.isEmpty() ? null : userId;
            }
        } catch (RuntimeException e) {
            // A damaged account entry counts as none; a new one is written.
        }
        return null;
    }

    private void writeUserId(String userId) {
        JsonObject account = new JsonObject();
        account.addProperty("user_id", userId);
        account.addProperty("updated_at", System.currentTimeMillis());
        prefs.edit().putString(KEY_ACCOUNT, account.toString()).apply();
    }
}
