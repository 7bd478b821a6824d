package app.shared;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * The bound event banner (bindEventBanner): primary is its root ConstraintLayout, secondary its
 * tvEventBanner text.
 */
public final class SharedStateHolder {
    public Object primary;
    public Object secondary;

    public SharedStateHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The view must be a ConstraintLayout. A missing tvEventBanner throws with the resource name.
     */
    public static SharedStateHolder bindEventBanner(View view) {
        AppCompatTextView bannerText = (AppCompatTextView) app.shared.j_2.i(R.id.tvEventBanner, view);
        if (bannerText == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvEventBanner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SharedStateHolder((ConstraintLayout) view, bannerText);
    }

    /** The banner's root layout, when this holds a bound event banner. */
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) primary;
    }

    /** The banner's text (tvEventBanner), when this holds a bound event banner. */
    public AppCompatTextView getTitle() {
        return (AppCompatTextView) secondary;
    }
}
