package viewbinding;

import android.view.View;

/**
 * The view binding of the event banner included in the template search screen (a plain view
 * binding, not a data binding): its root view.
 */
public final class EventBannerBinding {
    public final View rootView;

    private EventBannerBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /** The banner's binding over its inflated root. */
    public static EventBannerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EventBannerBinding(rootView);
    }
}
