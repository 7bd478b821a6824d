/*
 * Holds the views of a panel layout: a top view, a content ConstraintLayout, a FrameLayout panel,
 * two split views and four text views for label, title, tips and description.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final View topView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout panelView;
    @NonNull
    public final View splitView1;
    @NonNull
    public final View splitView2;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvDesc;

    /**
     * Each argument is stored in the field of the same name, and the root and binding component go
     * to ViewDataBinding with 0 as the middle argument. The fields are final, so the views stay
     * fixed for the binding's lifetime.
     */
    public PanelBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull View topView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout panelView, @NonNull View splitView1, @NonNull View splitView2, @NonNull TextView tvLabel, @NonNull TextView tvTitle, @NonNull TextView tvTips, @NonNull TextView tvDesc) {
        super(root, 0, bindingComponent);
        this.topView = topView;
        this.contentLayout = contentLayout;
        this.panelView = panelView;
        this.splitView1 = splitView1;
        this.splitView2 = splitView2;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
        this.tvTips = tvTips;
        this.tvDesc = tvDesc;
    }
}
