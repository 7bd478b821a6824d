package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The remote config's pass-through steps, by kind: 17 ends the defaults step (no result), 18
 * hands the fetch result on to the activation.
 */
public final class IndexedContinuation implements SuccessContinuation<Object, Object> {

    public final int kind;

    public IndexedContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        if (kind == 17) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(result);
    }
}
