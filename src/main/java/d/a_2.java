package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The program's own activity-result contracts (ActivityResultContract) under the short name their
 * classes extend: a(activity, input) builds the intent that is launched, c(resultCode, data) reads
 * what came back. The registry creates the intent with the activity the contract was registered
 * through.
 */
public abstract class a_2 extends ActivityResultContract<Object, Object> {

    /** The intent to launch for input. */
    public abstract Intent a(ComponentActivity context, Object input);

    /** What the launched screen gave back. */
    public abstract Object c(int resultCode, Intent intent);

    @Override
    public final Intent createIntent(Context context, Object input) {
        return a(context instanceof ComponentActivity ? (ComponentActivity) context : null, input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return c(resultCode, intent);
    }
}
