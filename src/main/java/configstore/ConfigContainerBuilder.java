package configstore;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a ConfigContainer from its values (configsJson). */
public final class ConfigContainerBuilder {

    public JSONObject configsJson = new JSONObject();

    public ConfigContainer build() throws JSONException {
        // A copy, so later changes to the builder's object don't reach the container.
        return new ConfigContainer(new JSONObject(configsJson.toString()));
    }
}
