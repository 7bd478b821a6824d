/*
 * Runs on every page switch of the fragment's ViewPager2 in a fixed order. It hides the soft
 * keyboard, then updates the tab selection for the new position, then enables or disables
 * titleText from the prompt that belongs to that page. It reads binding, ttiPrompt and itiPrompt
 * straight from the owning AiLabFragment.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.GradientPagerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import we.KeyboardUtils;

public final class AiPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AiLabFragment owner;

    public AiPageChangeCallback(AiLabFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        AiLabFragment aiLabFragment = this.owner;
        FragmentActivity activity = aiLabFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Each read of binding goes through the same uninitialized check, so a page change before
        // the fragment's binding is set throws at this point, before any keyboard or tab work
        // happens.
        GradientPagerBinding gradientPagerBinding = aiLabFragment.binding;
        if (gradientPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager2 = gradientPagerBinding.vpAi;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "vpAi");
        KeyboardUtils.hideSoftInput(activity, viewPager2);
        // The tab is updated before titleText is touched, so the tab state reflects the new
        // position even if the binding check further down throws.
        aiLabFragment.updateTabSelection(position);
        // Page 0 follows ttiPrompt and every other position follows itiPrompt. titleText is
        // enabled only when isBlank is false for that prompt.
        if (position == 0) {
            GradientPagerBinding gradientPagerBinding2 = aiLabFragment.binding;
            if (gradientPagerBinding2 != null) {
                gradientPagerBinding2.titleText.setEnabled(!StringsKt.isBlank(aiLabFragment.ttiPrompt));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        GradientPagerBinding gradientPagerBinding3 = aiLabFragment.binding;
        if (gradientPagerBinding3 != null) {
            gradientPagerBinding3.titleText.setEnabled(!StringsKt.isBlank(aiLabFragment.itiPrompt));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
