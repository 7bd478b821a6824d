/*
 * Holds the frame, icon, root layout and title views of a card item, as handed in by a subclass.
 * The fields are final, so each binding keeps the same views for its whole life. The root and
 * binding component go up to ViewDataBinding before the views are stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public CardItemBinding(Object obj, View view, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView) {
        super(view, 0, obj);
        this.frameLayout = frameLayout2;
        this.iconView = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
    }
}
