package callback;

import android.view.View;

/** A view handed to a step that reads it later (kind says which step: 13 = a ruler's marks). */
public final class ViewCallback {
    public final View view;
    public final int kind;

    public ViewCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
