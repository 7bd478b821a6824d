package configstore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A set of remote config values (key to text), as fetched or as the in-app defaults. */
public final class ConfigContainer {

    public final JSONObject configsJson;

    ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }

    /** The values as key to text. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = configsJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, configsJson.optString(key));
        }
        return map;
    }
}
