package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.panel.PlayerPanel;
import app.shared.SharedStateHolder;
import com.google.android.material.tabs.TabLayout;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_template_list (TemplateListBinding2 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentTemplateListBinding extends HeaderPagerBaseBinding {
    public final AppCompatImageView ivSearch;
    public final View progress;

    public FragmentTemplateListBinding(Object bindingComponent, android.view.View view, SharedStateHolder headerView, AppCompatImageView closeView, PlayerPanel playerView, ProgressBar progressBar, TabLayout tabLayout, ConstraintLayout contentLayout, ViewPager2 pager) {
        super(bindingComponent, view, headerView, closeView, playerView, progressBar, tabLayout, contentLayout, pager);
        this.ivSearch = closeView;
        this.progress = playerView != null ? playerView.getRoot() : null;
    }
}
