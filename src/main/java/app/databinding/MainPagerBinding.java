/*
 * An abstract binding that stores the top and bottom containers, back button, list, pager and text
 * views of a paged screen, plus tabs, an EditTextPanelBinding nested in it. Every field is
 * assigned once, in the constructor, and is never changed here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainPagerBinding extends ViewDataBinding {
    public final ConstraintLayout clTop;
    public final AppCompatImageView ivBack;
    public final ViewPager2 pager;
    public final AppCompatTextView tvAction;
    public final RecyclerView rvList;
    public final ConstraintLayout clBottom;
    public final TextView tvCount;
    public final TextView tvMore;
    public final TextView tvStatus;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final EditTextPanelBinding tabs;

    public MainPagerBinding(Object component, View view, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2,
            AppCompatImageView appCompatImageView, EditTextPanelBinding editTextPanelBinding,
            RecyclerView recyclerView,
            TextView textView, TextView textView2, TextView textView3, TextView textView4,
            AppCompatTextView appCompatTextView, TextView textView5,
            ViewPager2 viewPager2) {
        // The second argument is 1 here, while the other abstract bindings in this package pass 0.
        super(view, 1, component);
        this.clTop = constraintLayout;
        this.clBottom = constraintLayout2;
        this.ivBack = appCompatImageView;
        this.tabs = editTextPanelBinding;
        this.rvList = recyclerView;
        // The five TextView parameters are matched by position: textView to tvTitle, textView2 to
        // tvSubtitle, textView3 to tvCount, textView4 to tvStatus and textView5 to tvMore. Because
        // they share a type, a caller that swaps two of them still compiles but gets the wrong
        // views.
        this.tvTitle = textView;
        this.tvSubtitle = textView2;
        this.tvCount = textView3;
        this.tvStatus = textView4;
        this.tvAction = appCompatTextView;
        this.tvMore = textView5;
        this.pager = viewPager2;
    }
}
