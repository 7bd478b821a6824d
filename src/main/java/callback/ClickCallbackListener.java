package callback;

import android.view.View;

/**
 * What a binding with click expressions implements: the click of the view registered under
 * {@code sourceId} is handed to the binding, which runs that view's expression.
 */
public interface ClickCallbackListener {
    void _internalCallbackOnClick(int sourceId, View view);
}
