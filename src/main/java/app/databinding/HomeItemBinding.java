package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.vidma.editor.R;

import viewstub.ViewStubHolder;

/**
 * Base of the home screen's binding (layout activity_home; HomeTabsBinding2 is its
 * implementation). It keeps the views handed in by position, in the order the binder mapper
 * passes them, and finds the top-tab views (all templates / trending) in the root by id. The home
 * code reaches some views under a second name; those fields hold the same view.
 */
public abstract class HomeItemBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout clHomeRoot;
    public final ConstraintLayout clTopTabs;
    public final ConstraintLayout clBottomTabs;
    public final FrameLayout flFragmentContainer;
    public final ImageView ivTabCreate;
    public final ImageView ivTabAi;
    public final ImageView ivTabCreateT1;
    public final ImageView ivTabTemplate;
    public final ImageView ivTabProject;
    /** Covers the screen while the view model's overlayVisible is true. */
    public final FrameLayout overlayFrame;
    public final TextView tvTabCreate;
    public final View vBottomMenu;
    public final TextView tvTabAi;
    public final View vRoundedBg;
    public final AppCompatTextView tvTabCreateT1;
    public final AppCompatTextView tvTabTemplate;
    public final AppCompatTextView tvTabProject;
    public final AppCompatTextView tvBinding25;
    public final AppCompatTextView tvBinding26;
    public final View vBinding27;
    public final View vBinding28;
    /** The AI-unlimited hint (vsAiUnlimited), a view stub bound when it inflates. */
    public final ViewStubHolder bindingTarget;

    public final View tabAllTemplate;
    public final View tabAllTemplateLine;
    public final View tabTrend;
    public final View tabTrendLine;

    // The same views under the names other home classes use.
    public final ViewStubHolder includedBinding;
    /** The bottom tab bar: the project list's batch bar slides up by its height. */
    public final View separatorTop;
    public final ImageView firstTabIcon;
    public final TextView firstTabLabel;
    public final ImageView secondTabIcon;
    public final TextView secondTabLabel;
    public final ImageView thirdTabIcon;
    public final TextView thirdTabLabel;
    public final ImageView fourthTabIcon;
    public final TextView fourthTabLabel;
    public final View firstActionButton;
    public final View secondActionButton;
    public final View thirdActionButton;
    public final View fourthActionButton;

    /** The screen's view model (variable vm). */
    public HomeViewModel mVm;

    public HomeItemBinding(Object bindingComponent, View root,
            ConstraintLayout clHomeRoot, ConstraintLayout clTopTabs, ConstraintLayout clBottomTabs,
            FrameLayout flFragmentContainer, ImageView ivTabCreate, ImageView ivTabAi,
            ImageView ivTabCreateT1, ImageView ivTabTemplate, ImageView ivTabProject,
            FrameLayout overlayFrame, TextView tvTabCreate, View vBottomMenu, TextView tvTabAi,
            View vRoundedBg, AppCompatTextView tvTabCreateT1, AppCompatTextView tvTabTemplate,
            AppCompatTextView tvTabProject, AppCompatTextView tvBinding25,
            AppCompatTextView tvBinding26, View vBinding27, View vBinding28,
            ViewStubHolder bindingTarget) {
        super(root, 1, bindingComponent);
        this.clHomeRoot = clHomeRoot;
        this.clTopTabs = clTopTabs;
        this.clBottomTabs = clBottomTabs;
        this.flFragmentContainer = flFragmentContainer;
        this.ivTabCreate = ivTabCreate;
        this.ivTabAi = ivTabAi;
        this.ivTabCreateT1 = ivTabCreateT1;
        this.ivTabTemplate = ivTabTemplate;
        this.ivTabProject = ivTabProject;
        this.overlayFrame = overlayFrame;
        this.tvTabCreate = tvTabCreate;
        this.vBottomMenu = vBottomMenu;
        this.tvTabAi = tvTabAi;
        this.vRoundedBg = vRoundedBg;
        this.tvTabCreateT1 = tvTabCreateT1;
        this.tvTabTemplate = tvTabTemplate;
        this.tvTabProject = tvTabProject;
        this.tvBinding25 = tvBinding25;
        this.tvBinding26 = tvBinding26;
        this.vBinding27 = vBinding27;
        this.vBinding28 = vBinding28;
        this.bindingTarget = bindingTarget;
        if (bindingTarget != null) {
            bindingTarget.containingBinding = this;
        }

        this.tabAllTemplate = root.findViewById(R.id.tabAllTemplate);
        this.tabAllTemplateLine = root.findViewById(R.id.tabAllTemplateLine);
        this.tabTrend = root.findViewById(R.id.tabTrend);
        this.tabTrendLine = root.findViewById(R.id.tabTrendLine);

        this.includedBinding = bindingTarget;
        this.separatorTop = clBottomTabs;
        this.firstTabIcon = ivTabCreate;
        this.firstTabLabel = tvTabCreate;
        this.secondTabIcon = ivTabAi;
        this.secondTabLabel = tvTabAi;
        this.thirdTabIcon = ivTabTemplate;
        this.thirdTabLabel = tvTabTemplate;
        this.fourthTabIcon = ivTabProject;
        this.fourthTabLabel = tvTabProject;
        this.firstActionButton = ivTabCreateT1;
        this.secondActionButton = tvTabCreateT1;
        this.thirdActionButton = tabAllTemplate;
        this.fourthActionButton = tabTrend;
    }
}
