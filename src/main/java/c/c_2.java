package c;

import androidx.activity.result.ActivityResultCallback;

/**
 * androidx.activity.result.ActivityResultCallback under its short name: implementers take each
 * result in e. The contracts d.d_2 / d.e_2 hand their results on as c.b_2.
 */
public interface c_2<O> extends ActivityResultCallback<O> {
    void e(Object result);

    @Override
    default void onActivityResult(O result) {
        e(result);
    }
}
