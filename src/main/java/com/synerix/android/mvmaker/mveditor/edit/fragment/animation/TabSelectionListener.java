/*
 * Serves two tab bars, chosen by kind. With kind 0, target is an EditTabsBinding and host an
 * AnimationFragment, and selection switches between the time bar and the combo bar. With any other
 * kind, target is a BaseStickerFragment and host a List of StickerCategory, and selection hides
 * the tab's ivDot, may start a reward transition and reports the tap. Because target and host are
 * plain Objects, the constructor arguments must match kind, or the casts in onTabSelected throw
 * ClassCastException. Reselect and unselect only log for the sticker kind, and kind 0 does nothing
 * beyond a null check on reselect.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition;
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerTypeBundler;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.util.AdPolicy;

import kotlin.jvm.internal.Intrinsics;

import com.vidma.editor.R;

import app.databinding.EditTabsBinding;

import listutil.CategoryListsKt;

import java.util.List;

import tabs.FontTabItem;
import tabs.OnTabSelectedListener;

import app.template.StickerCategory;

import app.util.CommonUtils;

public final class TabSelectionListener implements OnTabSelectedListener {
    /**
     * 0 selects the animation tab behavior, and every other value selects the sticker behavior.
     */
    public final int kind;
    /**
     * An EditTabsBinding for kind 0, and a BaseStickerFragment otherwise.
     */
    public final Object target;
    /**
     * An AnimationFragment for kind 0. Otherwise it is a List of StickerCategory, indexed by the
     * tab layout's selected position.
     */
    public final Object host;

    public TabSelectionListener(int kind, Object target, Object host) {
        this.kind = kind;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onTabReselected(FontTabItem tab) {
        switch (this.kind) {
            case 0:
                // Only the non-null check runs here, so a null tab throws from Intrinsics and a
                // real tab changes nothing.
                Intrinsics.checkNotNullParameter(tab, "tab");
                break;
            default:
                if (CommonUtils.isLoggable(4)) {
                    // A null tab is tolerated here, because String.valueOf turns the missing text
                    // into "null".
                    String message = "method->onTabReselected:[tab = " + String.valueOf(tab != null ? tab.text : null) + "]";
                    Log.i("StickerFragmentV2", message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("StickerFragmentV2", message);
                    }
                }
                break;
        }
    }

    @Override
    public final void onTabSelected(FontTabItem tab) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                int selectedPosition = tab.position;
                Object fragmentHost = this.host;
                Object bindingTarget = this.target;
                // Position 2 uses the combo bar, and every other position uses the time bar. The
                // other group's bar is hidden. The active bar is shown (0) only when the view
                // model holds the matching selection, and is hidden (8, View.GONE) otherwise.
                if (selectedPosition == 2) {
                    View timeBar = ((EditTabsBinding) bindingTarget).clTimeBar;
                    Intrinsics.checkNotNullExpressionValue(timeBar, "clTimeBar");
                    timeBar.setVisibility(View.GONE);
                    View comboBar = ((EditTabsBinding) bindingTarget).clComboBar;
                    Intrinsics.checkNotNullExpressionValue(comboBar, "clComboBar");
                    AnimationFragment animationFragment = (AnimationFragment) fragmentHost;
                    int defaultPosition = AnimationFragment.DEFAULT_POSITION;
                    comboBar.setVisibility(!animationFragment.getViewModel().isComboSelected() ? 8 : 0);
                    // Opening the combo tab while an in or out animation is selected brings up the
                    // conflict dialog. The else branch mirrors this: for example, selecting
                    // position 0 with a combo already chosen hides clComboBar, shows clTimeBar
                    // only if isInOrOutSelected holds, and then opens the dialog.
                    if (animationFragment.getViewModel().isInOrOutSelected()) {
                        animationFragment.showConflictDialog();
                    }
                } else {
                    View timeBar = ((EditTabsBinding) bindingTarget).clTimeBar;
                    Intrinsics.checkNotNullExpressionValue(timeBar, "clTimeBar");
                    AnimationFragment animationFragment = (AnimationFragment) fragmentHost;
                    int defaultPosition = AnimationFragment.DEFAULT_POSITION;
                    timeBar.setVisibility(!animationFragment.getViewModel().isInOrOutSelected() ? 8 : 0);
                    View comboBar = ((EditTabsBinding) bindingTarget).clComboBar;
                    Intrinsics.checkNotNullExpressionValue(comboBar, "clComboBar");
                    comboBar.setVisibility(View.GONE);
                    if (animationFragment.getViewModel().isComboSelected()) {
                        animationFragment.showConflictDialog();
                    }
                }
                ((AnimationFragment) fragmentHost).reportTabShow(tab.position);
                // reportTabShow receives the event's own tab.position, after both bars have been
                // updated.
                break;
            default:
                if (CommonUtils.isLoggable(4)) {
                    String message = "method->onTabSelected:[tab = " + String.valueOf(tab != null ? tab.text : null) + "]";
                    Log.i("StickerFragmentV2", message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("StickerFragmentV2", message);
                    }
                }
                Object stickerTarget = this.target;
                // The index comes from the fragment's tabLayout, not from the event's tab. It is
                // used both for the added-sticker category list and for the host list further
                // down.
                int selectedTabPosition = ((BaseStickerFragment) stickerTarget).getBinding().tabLayout.getSelectedTabPosition();
                // Position 0 skips the dot clearing. For other positions the category name is null
                // when the index falls outside the list, for example position 5 with a 3-entry
                // list, and then nothing is removed or hidden.
                if (selectedTabPosition != 0) {
                    List list = CategoryListsKt.toCategoryList(((BaseStickerFragment) stickerTarget).getStickerViewModel().getAddedStickers());
                    String categoryName = (selectedTabPosition < 0 || selectedTabPosition >= list.size()) ? null : ((StickerCategory) list.get(selectedTabPosition)).name;
                    if (categoryName != null) {
                        BaseStickerFragment baseStickerFragment = (BaseStickerFragment) stickerTarget;
                        TemplateCache.getCategoryPrefs().getClass();
                        // Removes the "sticker" subtype entry for this category name from the
                        // category cache. The tab's ivDot view is then made invisible; a null tab,
                        // a missing custom view or a missing ivDot leaves the tab unchanged.
                        TemplateCategoryCache.removeSubtype("sticker", categoryName);
                        baseStickerFragment.getClass();
                        ImageView imageView = null;
                        View customView = tab != null ? tab.customView : null;
                        if (customView != null) {
                            imageView = (ImageView) customView.findViewById(R.id.ivDot);
                        }
                        if (imageView != null) {
                            imageView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // The category for the reward check comes from the host list, separately from the
                // added-sticker list used above.
                StickerCategory stickerCategory = (StickerCategory) kotlin.collections.u_2.I0(selectedTabPosition, (List) this.host);
                // A ShowRewardTransition starts only when three things hold: the category exists,
                // AdPolicy.isAdAllowed accepts its vipState, and the edit view model's
                // isAnimationAllowed flag is set. Its RewardParam is built from the category with
                // a null second argument.
                if (stickerCategory != null && AdPolicy.isAdAllowed(stickerCategory.vipState) && ((EditViewModel) ((BaseStickerFragment) stickerTarget).getEditViewModel()).isAnimationAllowed) {
                    RewardParam.CREATOR.getClass();
                    RewardParam createParam = RewardParamCreator.createParam(stickerCategory, null);
                    ShowRewardTransition showRewardTransition = new ShowRewardTransition(createParam);
                    ((EditViewModel) ((BaseStickerFragment) stickerTarget).getEditViewModel()).startAnimation(showRewardTransition);
                }
                // Runs on every sticker tab selection, including position 0, with a
                // StickerTypeBundler built from the fragment and the selected position.
                com.google.common.base.m_2.l0("ve_7_6_sticker_tab_tap", new StickerTypeBundler((BaseStickerFragment) stickerTarget, selectedTabPosition));
                break;
        }
    }

    @Override
    public final void onTabUnselected(FontTabItem tab) {
        switch (this.kind) {
            case 0:
                break;
            default:
                if (CommonUtils.isLoggable(4)) {
                    // This line reads tab.text without a null guard, so a null tab throws
                    // NullPointerException whenever this logging level is enabled.
                    String message = "method->onTabUnselected:[tab = " + tab.text + "]";
                    Log.i("StickerFragmentV2", message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("StickerFragmentV2", message);
                    }
                }
                break;
        }
    }
}
