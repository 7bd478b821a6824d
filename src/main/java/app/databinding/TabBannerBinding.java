package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Banner page with tabs and a ViewPager2. Views are set once, and the local field count is 0.
 */
public abstract class TabBannerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ConstraintLayout main;
    public final View divier;
    public final ImageView ivBack;
    public final ImageView ivBanner;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /** The album panel's own box (main) under the name AlbumPanelFragment animates it by. */
    public final ConstraintLayout clAlbumPanel;

    // constructor
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivCancel;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivConfirm;
    public TabBannerBinding(Object bindingComponent, View root
        , ConstraintLayout main, ImageView ivBack, ImageView ivBanner, TabLayout tabLayout, View divier, ViewPager2 viewPager) {
        super(root, 0, bindingComponent);
        this.ivCancel = root.findViewById(com.vidma.editor.R.id.ivCancel);
        this.ivConfirm = root.findViewById(com.vidma.editor.R.id.ivConfirm);
        this.main = main;
        this.clAlbumPanel = main;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.tabLayout = tabLayout;
        this.divier = divier;
        this.viewPager = viewPager;
    }
    /**
     * The only state constant declared here. Its value is 0.
     */
    public static final int STATE_DEFAULT = 0;

    /** The picture-in-picture album panel (fragment_album_panel), inflated through the binding mapper. */
    public static TabBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (TabBannerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.vidma.editor.R.layout.fragment_album_panel, root, attachToRoot);
    }
}
