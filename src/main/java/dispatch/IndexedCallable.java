package dispatch;

import java.util.concurrent.Callable;

import configsettings.FetchSettings;
import remoteconfig.RemoteConfigClient;

/** Work run on the remote config executor, by kind: 7 applies fetch settings to a client. */
public final class IndexedCallable implements Callable<Object> {

    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        if (kind == 7) {
            ((RemoteConfigClient) first).setConfigSettings((FetchSettings) second);
        }
        return null;
    }
}
