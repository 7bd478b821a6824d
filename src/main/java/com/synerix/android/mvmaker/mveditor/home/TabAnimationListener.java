/*
 * Tracks one tab animation on a home item binding, picking the AI, project or template tab by
 * index. At start, it tags the tab's text view with R.id.tag_animating set to TRUE, shows the text
 * and hides the icon. At the end, it sets the tag back to FALSE. The tag is the only state shared
 * beyond this listener.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.HomeItemBinding;

public final class TabAnimationListener implements Animation.AnimationListener {
    /**
     * Index 0 selects the AI tab and 1 the project tab; any other value, for example 5, selects
     * the template tab.
     */
    public final int $tabIndex;
    public final HomeItemBinding $binding;

    public TabAnimationListener(HomeItemBinding homeItemBinding, int tabIndex) {
        this.$tabIndex = tabIndex;
        this.$binding = homeItemBinding;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int tabIndex = this.$tabIndex;
        HomeItemBinding homeItemBinding = this.$binding;
        switch (tabIndex) {
            case 0:
                // The end callback only clears the tag, so the text stays visible and the icon
                // stays invisible.
                homeItemBinding.tvTabAi.setTag(R.id.tag_animating, Boolean.FALSE);
                break;
            case 1:
                homeItemBinding.tvTabProject.setTag(R.id.tag_animating, Boolean.FALSE);
                break;
            default:
                homeItemBinding.tvTabTemplate.setTag(R.id.tag_animating, Boolean.FALSE);
                break;
        }
    }

    /**
     * A repeat leaves the tag TRUE, because only the end callback clears it.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int tabIndex = this.$tabIndex;
        HomeItemBinding homeItemBinding = this.$binding;
        switch (tabIndex) {
            case 0:
                homeItemBinding.tvTabAi.setTag(R.id.tag_animating, Boolean.TRUE);
                View textView = homeItemBinding.tvTabAi;
                Intrinsics.checkNotNullExpressionValue(textView, "tvTabAi");
                // INVISIBLE keeps the icon's layout space, so the tab does not shift while the
                // text is shown.
                textView.setVisibility(View.VISIBLE);
                View imageView = homeItemBinding.ivTabAi;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivTabAi");
                imageView.setVisibility(View.INVISIBLE);
                return;
            case 1:
                homeItemBinding.tvTabProject.setTag(R.id.tag_animating, Boolean.TRUE);
                View textView2 = homeItemBinding.tvTabProject;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvTabProject");
                textView2.setVisibility(View.VISIBLE);
                View imageView2 = homeItemBinding.ivTabProject;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivTabProject");
                imageView2.setVisibility(View.INVISIBLE);
                return;
            default:
                homeItemBinding.tvTabTemplate.setTag(R.id.tag_animating, Boolean.TRUE);
                View textView3 = homeItemBinding.tvTabTemplate;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvTabTemplate");
                textView3.setVisibility(View.VISIBLE);
                View imageView3 = homeItemBinding.ivTabTemplate;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivTabTemplate");
                imageView3.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
