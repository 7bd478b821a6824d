/*
 * Abstract binding holding two text views passed in already found; the first argument becomes
 * titleText and the second becomes subtitleText, whatever the order in which the fields are
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding4 extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public TwoTextBinding4(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(view, 0, obj);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }
}
