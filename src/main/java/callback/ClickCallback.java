package callback;

import android.view.View;

/**
 * The click listener a binding sets on a view whose layout names a click expression: a click is
 * handed back to the binding with the id the binding gave this listener.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClickCallbackListener listener;
    public final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
