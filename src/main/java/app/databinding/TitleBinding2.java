/*
 * Holds an item's FrameLayout container, a type icon and six text views for author, description,
 * end, name, start and title.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final AppCompatImageView ivType;
    @NonNull
    public final AppCompatTextView tvAuthor;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvEnd;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvStart;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The six AppCompatTextView arguments are assigned by position to tvAuthor, tvDesc, tvEnd,
     * tvName, tvStart and tvTitle, which is the alphabetical order of the field names. A caller
     * must pass them in that order, or the texts land in the wrong views.
     */
    public TitleBinding2(@Nullable Object bindingComponent, @NonNull View root, @NonNull FrameLayout layout, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6) {
        super(root, 0, bindingComponent);
        this.flContainer = layout;
        this.ivType = imageView;
        this.tvAuthor = appCompatTextView;
        this.tvDesc = appCompatTextView2;
        this.tvEnd = appCompatTextView3;
        this.tvName = appCompatTextView4;
        this.tvStart = appCompatTextView5;
        this.tvTitle = appCompatTextView6;
    }
}
