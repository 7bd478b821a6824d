/*
 * Abstract binding base that keeps an icon image view and a label text view, both final and set
 * once from the constructor arguments.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class IconTextBinding3 extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    public IconTextBinding3(Object safe, View view, AppCompatImageView icon, AppCompatTextView label) {
        super(view, 0, safe);
        this.icon = icon;
        this.label = label;
    }
}
