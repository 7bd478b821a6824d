package adapters;

import android.widget.TextView;

/**
 * The text binding adapter the binding classes call under this name: shows the text unless the
 * view shows it already (app.reflect.ViewExtensions.setText does the work).
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        app.reflect.ViewExtensions.setText(view, text);
    }
}
