/*
 * Abstract binding holding an image view and a text view passed in already found, plus a mutable
 * speedCurve field that the constructor leaves null for other code to set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.media.editorbase.base.SpeedCurveInfo;

public abstract class SpeedCurveBinding extends androidx.databinding.ViewDataBinding {
    public SpeedCurveInfo speedCurve;
    public final AppCompatImageView iconView;
    public final TextView label;

    public SpeedCurveBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView) {
        super(view, 0, obj);
        this.iconView = appCompatImageView;
        this.label = textView;
    }
}
