/*
 * Supplies the pages of several ViewPager2 screens, with kind fixed by the constructor used. Kind
 * 0 serves four transform tabs, 1 the effect parameter pages of a VideoFxAdjustFragment, 2 two
 * album pages, 3 one page per template category, and any other kind four survey steps. For kinds 1
 * and 3 the page count and each page's data come from lists on the owner fragment, so those lists
 * must hold an entry for every position the pager creates. The owner is cast to the type its kind
 * implies each time it is read.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.media.editorbase.base.VFXParam;
import com.synerix.android.mvmaker.mveditor.edit.animation.PopupAnimation;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxParamChangeLambda;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxParamCompletionLambda;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxAdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.pip.AlbumFragmentOne;
import com.synerix.android.mvmaker.mveditor.edit.pip.AlbumFragmentTwo;
import com.synerix.android.mvmaker.mveditor.edit.pip.AlbumPanelFragment;
import com.synerix.android.mvmaker.mveditor.home.SwitchToSecondTabLambda;
import com.synerix.android.mvmaker.mveditor.home.TemplateLikeFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateListFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateSublistFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateTab;
import com.synerix.android.mvmaker.mveditor.ui.survey.IntroduceSurveyFragment;
import com.synerix.android.mvmaker.mveditor.ui.survey.items.ExperienceSurveyFragment;
import com.synerix.android.mvmaker.mveditor.ui.survey.items.PurposeSurveyFragment;
import com.synerix.android.mvmaker.mveditor.ui.survey.items.SocialMediaSurveyFragment;
import com.synerix.android.mvmaker.mveditor.ui.survey.items.SourceSurveyFragment;
import kotlin.jvm.internal.Intrinsics;

import editor.vfx.adjust.AdjustNormalFragment;
import editor.vfx.adjust.TransitionAdjustFragment;
import filters.VfxParamDefaults;
import strings.StringFormatter;

import java.util.ArrayList;

public final class TransformPagerAdapter extends FragmentStateAdapter {
    // Selects which owner and page set this adapter serves
    public final int kind;
    /**
     * Fragment whose data and callbacks the pages use; its type depends on kind.
     */
    public final Fragment owner;

    /**
     * For kind 0, the pages are hosted in the fragment argument, while the container is kept as
     * owner.
     */
    public TransformPagerAdapter(TransformContainer transformContainer, Fragment fragment) {
        super(fragment);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.owner = transformContainer;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i4) {
        switch (this.kind) {
            case 0:
                // Positions 0 to 3 map to position, size, rotation and opacity; any other position
                // throws IndexOutOfBoundsException.
                if (i4 != 0) {
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 == 3) {
                                return new TransformOpacityFragment();
                            }
                            throw new IndexOutOfBoundsException();
                        } else {
                            return new TransformRotationFragment();
                        }
                    } else {
                        return new TransformSizeFragment();
                    }
                }
                return new TransformPositionFragment();
            case 1:
                // The parameter is read from vfxParams at the same position, but the count comes
                // from tabTitles, so vfxParams needs at least as many items.
                VFXParam item = (VFXParam) ((VideoFxAdjustFragment) this.owner).vfxParams.get(i4);
                // Types 1 to 5 get the normal adjust page with a change callback, type 6 gets the
                // transition page, and any other type gets a normal page with default parameters
                // and no callback.
                switch (item.getType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        AdjustNormalFragment adjustNormalFragment = new AdjustNormalFragment();
                        Bundle bundle = new Bundle();
                        // The item is passed as a serializable argument under key_params, and the
                        // callback is bound to the same item.
                        bundle.putSerializable("key_params", item);
                        adjustNormalFragment.setArguments(bundle);
                        adjustNormalFragment.onChange = new VfxParamChangeLambda((VideoFxAdjustFragment) this.owner, item);
                        return adjustNormalFragment;
                    case 6:
                        TransitionAdjustFragment transitionAdjustFragment = new TransitionAdjustFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("key_params", item);
                        transitionAdjustFragment.setArguments(bundle2);
                        transitionAdjustFragment.onChange = new VfxParamCompletionLambda((VideoFxAdjustFragment) this.owner, item);
                        return transitionAdjustFragment;
                    default:
                        AdjustNormalFragment adjustNormalFragment2 = new AdjustNormalFragment();
                        Bundle bundle3 = new Bundle();
                        VFXParam.Companion.getClass();
                        bundle3.putSerializable("key_params", VfxParamDefaults.createDefault());
                        adjustNormalFragment2.setArguments(bundle3);
                        return adjustNormalFragment2;
                }
            case 2:
                // Position 0 gets the second album fragment class and every other position the
                // first; both receive the owner's animation controller.
                if (i4 == 0) {
                    AlbumFragmentTwo albumFragmentTwo = new AlbumFragmentTwo();
                    albumFragmentTwo.animationHelper = (PopupAnimation) ((AlbumPanelFragment) this.owner).getAnimationController();
                    return albumFragmentTwo;
                }
                AlbumFragmentOne albumFragmentOne = new AlbumFragmentOne();
                albumFragmentOne.animationHelper = (PopupAnimation) ((AlbumPanelFragment) this.owner).getAnimationController();
                return albumFragmentOne;
            case 3:
                TemplateListFragment templateListFragment = (TemplateListFragment) this.owner;
                boolean z10 = TemplateListFragment.isInitialSelection;
                templateListFragment.getClass();
                ArrayList arrayList = templateListFragment.categoryItems;
                // Position 0 is the liked-templates page with a retry action; every other position
                // is a sublist page. Both receive the category index and name.
                if (i4 == 0) {
                    TemplateLikeFragment templateLikeFragment = new TemplateLikeFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("category_index", i4);
                    // Reads the category name at the same position, so categoryItems must also
                    // hold an entry for position 0.
                    bundle4.putString("category_name", ((TemplateTab) arrayList.get(i4)).category.name);
                    templateLikeFragment.setArguments(bundle4);
                    templateLikeFragment.onRetryAction = new SwitchToSecondTabLambda(templateListFragment);
                    return templateLikeFragment;
                }
                TemplateSublistFragment templateSublistFragment = new TemplateSublistFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putInt("category_index", i4);
                bundle5.putString("category_name", ((TemplateTab) arrayList.get(i4)).category.name);
                templateSublistFragment.setArguments(bundle5);
                return templateSublistFragment;
            default:
                // Positions 0 to 3 give the purpose, experience, source and social media steps;
                // any other position throws IllegalArgumentException naming the position.
                if (i4 != 0) {
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 == 3) {
                                return new SocialMediaSurveyFragment();
                            }
                            throw new IllegalArgumentException(StringFormatter.concat("Invalid position: ", i4));
                        }
                        return new SourceSurveyFragment();
                    }
                    return new ExperienceSurveyFragment();
                }
                return new PurposeSurveyFragment();
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return 4;
            case 1:
                return ((VideoFxAdjustFragment) this.owner).tabTitles.size();
            case 2:
                return 2;
            case 3:
                return ((TemplateListFragment) this.owner).categoryItems.size();
            default:
                return 4;
        }
    }

    /**
     * Kind 1 hosts its pages in an explicit fragment manager and lifecycle rather than a fragment.
     */
    public TransformPagerAdapter(VideoFxAdjustFragment videoFxAdjustFragment, androidx.fragment.app.FragmentManager manager, androidx.lifecycle.Lifecycle lifecycle) {
        super(manager, lifecycle);
        this.kind = 1;
        this.owner = videoFxAdjustFragment;
    }

    public TransformPagerAdapter(AlbumPanelFragment albumPanelFragment) {
        super(albumPanelFragment);
        this.kind = 2;
        this.owner = albumPanelFragment;
    }

    /**
     * Kind 3 pages the template list's categories in the template fragment's own fragment manager,
     * so that rebuilding the pager while the activity's manager pops a page back is allowed.
     */
    public TransformPagerAdapter(TemplateListFragment templateListFragment, androidx.fragment.app.FragmentActivity activity) {
        super(templateListFragment);
        this.kind = 3;
        this.owner = templateListFragment;
    }

    /**
     * Kind 4 takes the default branch in both createFragment and getItemCount.
     */
    public TransformPagerAdapter(IntroduceSurveyFragment introduceSurveyFragment) {
        super(introduceSurveyFragment);
        this.kind = 4;
        this.owner = introduceSurveyFragment;
    }
}
