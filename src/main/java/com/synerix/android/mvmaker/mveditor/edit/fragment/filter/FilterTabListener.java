/*
 * Serves as one tab-selection listener for several screens, switching on type to decide how to
 * cast owner and what to do: 0 filter/adjust fragment, 1 transform panel, 2 video effect board, 3
 * text animation, 4 text compound, 5 font list, 6 template list, and any other value treats owner
 * as a ViewPager. Several branches set a one-time flag or clear a category's new marker before
 * updating views, and that state lives in the owner, not here. A type that does not match the
 * owner's class throws ClassCastException when its branch casts it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TabNameEventLambdaTwo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.TextAnimationContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.CompoundUnzipViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.TextCompoundContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.FontViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.TextFontContainerView;
import com.synerix.android.mvmaker.mveditor.home.TemplateListFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateTab;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.databinding.GradientTextBinding;
import app.databinding.HeaderPagerBaseBinding;
import app.databinding.TabPagerBinding3;
import app.databinding.TabViewPagerBinding;
import app.databinding.TransformPanelBinding;
import app.util.CommonUtils;
import tabs.FontTabItem;
import tabs.OnTabSelectedListener;
import app.template.CaptionCompoundCategory;
import app.template.FxCategory;

public final class FilterTabListener implements OnTabSelectedListener {

    /** Selects which owner's tab behaviour this listener applies. */
    public final int type;

    /**
     * Cast according to type in each callback; the listener itself never checks the cast.
     */
    public final Object owner;

    /**
     * Holds both values unchanged; any int is accepted, and unknown ones fall to the ViewPager
     * branch of onTabSelected.
     */
    public FilterTabListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // tabs.OnTabSelectedListener
    public final void onTabReselected(FontTabItem tab) {
        // Only types 3 and 5 react to reselection; every other type ignores it.
        switch (this.type) {
            case 3:
                // Type 3 only rejects a null tab; the Kotlin check throws on null.
                Intrinsics.checkNotNullParameter(tab, "tab");
                break;
            case 5:
                // Logging runs only when CommonUtils.isLevelEnabled(4) holds, and also goes to
                // LogHelper when debugEnabled is set; the same pattern repeats below.
                if (CommonUtils.isLevelEnabled(4)) {
                    String str = "method->onTabReselected text: " + (tab != null ? tab.text : null);
                    Log.i("TextFontContainerView", str);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("TextFontContainerView", str);
                        break;
                    } else {
                        break;
                    }
                }
                break;
        }
    }

    @Override // tabs.OnTabSelectedListener
    public final void onTabSelected(FontTabItem tab) {
        // dotVisibility starts at 0 (View.VISIBLE), and str holds the category type or name that
        // types 2 and 4 resolve.
        int dotVisibility = 0;
        String str = null;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                int tabIndex = tab.position;
                FilterAdjustFragment filterAdjustFragment = (FilterAdjustFragment) this.owner;
                // Tab 0 is the filter tab: trackFilterTap runs only on the first selection,
                // because showMenuOnStart is set true afterwards and never reset here.
                if (tabIndex == 0) {
                    if (!filterAdjustFragment.showMenuOnStart) {
                        filterAdjustFragment.trackFilterTap();
                    }
                    filterAdjustFragment.showMenuOnStart = true;
                    break;
                } else {
                    // Other tabs use pendingUpdate the same way, so the tap event goes out once; a
                    // null mediaInfo or a non-zero pip track picks the pip event name, and only a
                    // clip with pip track 0 picks the video one.
                    if (!filterAdjustFragment.pendingUpdate) {
                        ClipInfo clipInfo = filterAdjustFragment.mediaInfo;
                        if (clipInfo == null || clipInfo.getPipUITrack() != 0) {
                            m_2.l0("ve_9_16_pip_adjust_tap", new EntranceEventParamsSecond(filterAdjustFragment));
                        } else {
                            m_2.l0("ve_3_24_video_adjust_tap", new EntranceEventParams(filterAdjustFragment));
                        }
                    }
                    filterAdjustFragment.pendingUpdate = true;
                    break;
                }
            case 1:
                Intrinsics.checkNotNullParameter(tab, "tab");
                TransformContainer transformContainer = (TransformContainer) this.owner;
                TransformPanelBinding transformPanelBinding = transformContainer.binding;
                // Reading binding before it is set throws UninitializedPropertyAccessException;
                // the throw null after it is never reached.
                if (transformPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View tvKeyframe = transformPanelBinding.tvKeyframe;
                Intrinsics.checkNotNullExpressionValue(tvKeyframe, "tvKeyframe");
                int selectedIndex = tab.position;
                boolean compoundCaption = transformContainer.isCompoundCaption;
                // The keyframe label is INVISIBLE (4) only on tab 3 of a compound caption, so it
                // keeps its space; every other combination shows it.
                int keyframeVisibility = 4;
                if (selectedIndex != 3 || !compoundCaption) {
                    keyframeVisibility = 0;
                }
                tvKeyframe.setVisibility(keyframeVisibility);
                // pendingSet records which tab positions have already sent their show event, so
                // each position reports at most once per container.
                if (transformContainer.pendingSet.contains(tab.position)) {
                    break;
                } else {
                    transformContainer.pendingSet.add(tab.position);
                    int targetType = transformContainer.transformWrapper.trackType;
                    // Track type 0 maps to text, 1 to sticker, 2 to video and 4 to pip; tab 0 maps
                    // to position, 1 to size, 2 to rotation, 3 to opacity. E.g. track 2 on tab 1
                    // passes the video transform event with "size" to m_2.l0, while track 3 or tab
                    // 4 yields null and nothing is passed.
                    String eventName = targetType != 0 ? targetType != 1 ? targetType != 2 ? targetType != 4 ? null : "ve_9_22_pip_transform_tab_show" : "ve_3_30_video_transform_tab_show" : "ve_7_10_sticker_transform_tab_show" : "ve_6_8_text_transform_tab_show";
                    int transformTab = tab.position;
                    String str2 = transformTab != 0 ? transformTab != 1 ? transformTab != 2 ? transformTab == 3 ? "opacity" : null : "rotation" : "size" : "position";
                    if (eventName != null && str2 != null) {
                        m_2.l0(eventName, new TabNameEventLambdaTwo(str2));
                    }
                    break;
                }
            // Type 2 reads binding and the category list from the board fragment; an unset binding
            // throws before anything else.
            case 2:
                TabPagerBinding3 tabPagerBinding3 = ((VideoFxBoardFragment2) this.owner).binding;
                if (tabPagerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The position comes from the tab layout, not the tab argument, and is
                // bounds-checked against the category list, so an unloaded list or a stale
                // position leaves str null and skips the rest.
                int selectedTabPosition = tabPagerBinding3.tabLayout.getSelectedTabPosition();
                List list = (List) ((VideoFxBoardFragment2) this.owner).getViewModel().resultLiveData.d();
                if (list != null && selectedTabPosition >= 0 && selectedTabPosition < list.size()) {
                    str = ((FxCategory) list.get(selectedTabPosition)).type;
                }
                if (str != null) {
                    VideoFxBoardFragment2 videoFxBoardFragment2 = (VideoFxBoardFragment2) this.owner;
                    if (CommonUtils.isLevelEnabled(4)) {
                        String typeMessage = "method->onTabSelected selected type: ".concat(str);
                        Log.i("VideoFxBoardDialog", typeMessage);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("VideoFxBoardDialog", typeMessage);
                        }
                    }
                    // Passes "vfx" and the selected type to TemplateCategoryCache.removeSubtype
                    // before touching the tab's dot.
                    TemplateCache.getCategoryPrefs().getClass();
                    TemplateCategoryCache.removeSubtype("vfx", str);
                    videoFxBoardFragment2.getClass();
                    View dotView = VideoFxBoardFragment2.findDotView(tab);
                    if (dotView != null) {
                        // The dot stays VISIBLE on positions 0 and 1 and is set GONE from position
                        // 2 on; e.g. position 3 gives 8.
                        if (selectedTabPosition > 1) {
                            dotVisibility = 8;
                        }
                        dotView.setVisibility(dotVisibility);
                        break;
                    }
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(tab, "tab");
                TextAnimationContainerView textAnimationContainerView = (TextAnimationContainerView) this.owner;
                // Tab 2 and tabs 0–1 each check their own blocking condition in the view model and
                // show the conflict dialog if it holds; selectPosition runs afterwards in every
                // case, so the dialog does not stop the switch, and positions above 2 skip both
                // checks.
                if (tab.position == 2) {
                    SubtitleAnimationViewModel animeViewModel = textAnimationContainerView.animeViewModel;
                    if (animeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
                        throw null;
                    }
                    if (animeViewModel.isThirdTabBlocked()) {
                        TextAnimationContainerView.showAnimationConflictDialog(textAnimationContainerView);
                    }
                }
                if (tab.position < 2) {
                    SubtitleAnimationViewModel animeViewModel = textAnimationContainerView.animeViewModel;
                    if (animeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
                        throw null;
                    }
                    if (animeViewModel.areFirstTabsBlocked()) {
                        TextAnimationContainerView.showAnimationConflictDialog(textAnimationContainerView);
                    }
                }
                ((TextAnimationContainerView) this.owner).selectPosition(tab.position);
                break;
            case 4:
                if (CommonUtils.isLevelEnabled(4)) {
                    String tabMessage = "method->onTabSelected:[tab = " + (tab != null ? tab.text : null) + "]";
                    Log.i("TextFontContainerView", tabMessage);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("TextFontContainerView", tabMessage);
                    }
                }
                app.databinding.TextCompoundViewBinding tabViewPagerBinding = ((TextCompoundContainerView) this.owner).binding;
                if (tabViewPagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Resolves the compound category name the same way type 2 resolves an effect type:
                // from the layout's selected position, bounds-checked against the list.
                int selectedTabPosition2 = tabViewPagerBinding.tabLayout.getSelectedTabPosition();
                CompoundUnzipViewModel compoundUnzipViewModel = ((TextCompoundContainerView) this.owner).compoundViewModel;
                if (compoundUnzipViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compoundViewModel");
                    throw null;
                }
                List list2 = (List) ((androidx.lifecycle.p0_2) compoundUnzipViewModel.unzipRootLazy.getValue()).d();
                if (list2 != null && selectedTabPosition2 >= 0 && selectedTabPosition2 < list2.size()) {
                    str = ((CaptionCompoundCategory) list2.get(selectedTabPosition2)).name;
                }
                if (str != null) {
                    TextCompoundContainerView textCompoundContainerView = (TextCompoundContainerView) this.owner;
                    TemplateCache.getCategoryPrefs().getClass();
                    // With a name found, passes "caption_compound" and the name to removeSubtype,
                    // hides the tab's dot as INVISIBLE and loads that category's details through
                    // loadVfxDetails.
                    TemplateCategoryCache.removeSubtype("caption_compound", str);
                    View compoundDotView = TextCompoundContainerView.dotViewOf(textCompoundContainerView, tab);
                    if (compoundDotView != null) {
                        compoundDotView.setVisibility(View.INVISIBLE);
                    }
                    TextCompoundContainerView.loadVfxDetails(textCompoundContainerView, str);
                }
                break;
            case 5:
                if (tab != null) {
                    TextFontContainerView textFontContainerView = (TextFontContainerView) this.owner;
                    CharSequence charSequence = tab.text;
                    String tabText = charSequence != null ? charSequence.toString() : null;
                    // A null tab, null or empty text, or a missing fontSelection does nothing;
                    // otherwise the tab text goes to loadFontsForLanguage.
                    if (tabText != null && tabText.length() != 0) {
                        FontViewModel fontViewModel = textFontContainerView.fontSelection;
                        if (fontViewModel != null) {
                            fontViewModel.loadFontsForLanguage(tabText);
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 6:
                if (tab != null) {
                    int templateIndex = tab.position;
                    View view = tab.customView;
                    // Needs both a tab and its custom view; the pager follows the tab index first,
                    // even if no GradientTextBinding or category item is found later.
                    if (view != null) {
                        TemplateListFragment templateListFragment = (TemplateListFragment) this.owner;
                        HeaderPagerBaseBinding headerPagerBaseBinding = templateListFragment.binding;
                        if (headerPagerBaseBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        headerPagerBaseBinding.pager.setCurrentItem(templateIndex);
                        GradientTextBinding gradientTextBinding = (GradientTextBinding) androidx.databinding.ViewDataBinding.getBinding(view);
                        if (gradientTextBinding != null) {
                            // getOrNull keeps an out-of-range index from throwing; such a tab
                            // leaves the new marker and the header untouched.
                            TemplateTab templateTab = (TemplateTab) kotlin.collections.CollectionsKt.getOrNull(templateListFragment.categoryItems, templateIndex);
                            if (templateTab != null) {
                                // A new category is cleared once: a null id is passed as an empty
                                // string, isNew is reset and the ivNew marker is hidden.
                                if (templateTab.isNew) {
                                    String categoryId = templateTab.category.id;
                                    if (categoryId == null) {
                                        categoryId = "";
                                    }
                                    TemplateCache.getCategoryPrefs().getClass();
                                    TemplateCategoryCache.removeSubtype("android_template", categoryId);
                                    templateTab.isNew = false;
                                    View ivNew = gradientTextBinding.ivNew;
                                    Intrinsics.checkNotNullExpressionValue(ivNew, "ivNew");
                                    ivNew.setVisibility(View.GONE);
                                }
                                HeaderPagerBaseBinding headerPagerBaseBinding2 = templateListFragment.binding;
                                if (headerPagerBaseBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The header view is hidden whenever a matching category item
                                // exists, new or not.
                                View headerRoot = headerPagerBaseBinding2.headerView.getRoot();
                                Intrinsics.checkNotNullExpressionValue(headerRoot, "getRoot(...)");
                                headerRoot.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                ((ViewPager) this.owner).setCurrentItem(tab.position);
                break;
        }
    }

    @Override // tabs.OnTabSelectedListener
    public final void onTabUnselected(FontTabItem tab) {
        // Only type 5 reacts to unselection, and only by logging the tab text.
        if (this.type != 5) {
            return;
        }
        if (CommonUtils.isLevelEnabled(4)) {
            String str = "method->onTabUnselected text: " + tab.text;
            Log.i("TextFontContainerView", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("TextFontContainerView", str);
            }
        }
    }
}
