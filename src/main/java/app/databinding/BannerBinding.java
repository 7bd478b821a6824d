/*
 * Keeps a Banner and the LinearLayout around it for one layout; the constructor stores both and
 * reports a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {

    public final Banner banner;
    public final LinearLayout container;

    public BannerBinding(Object obj, View root, LinearLayout container, Banner banner) {
        super(root, 0, obj);

        this.container = container;
        this.banner = banner;
    }
}
