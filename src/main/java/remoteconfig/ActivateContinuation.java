package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigContainer;

/**
 * The last step of fetch-and-activate: activates the fetched values; the task's result says
 * whether new values became active.
 */
public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {

    public final RemoteConfigClient client;

    public ActivateContinuation(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        ConfigContainer container = fetched instanceof ConfigContainer ? (ConfigContainer) fetched : null;
        return Tasks.forResult(client.activate(container));
    }
}
