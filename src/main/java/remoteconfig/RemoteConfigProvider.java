package remoteconfig;

import com.synerix.android.mvmaker.mveditor.App;

/** The app's remote config component: one client, made on first use. */
public final class RemoteConfigProvider {

    private RemoteConfigClient defaultClient;

    public synchronized RemoteConfigClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new RemoteConfigClient(App.instance.getApplicationContext());
        }
        return defaultClient;
    }
}
