/*
 * Abstract holder for a header-and-pager screen's views: a SharedStateHolder header, a close icon,
 * a PlayerPanel, a progress bar, a tab layout, a content layout and a ViewPager2. Each view is
 * stored once in a final field from the constructor arguments, so the fields point at exactly the
 * views the concrete subclass passed in, in the declared order.
 */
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

public abstract class HeaderPagerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final SharedStateHolder headerView;
    public final AppCompatImageView closeView;
    public final PlayerPanel playerView;
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;
    public final ConstraintLayout contentLayout;
    public final ViewPager2 pager;

    public HeaderPagerBaseBinding(Object bindingComponent, android.view.View view, SharedStateHolder headerView, AppCompatImageView closeView, PlayerPanel playerView, ProgressBar progressBar, TabLayout tabLayout, ConstraintLayout contentLayout, ViewPager2 pager) {
        super(view, 0, bindingComponent);
        this.headerView = headerView;
        this.closeView = closeView;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.pager = pager;
    }
}
