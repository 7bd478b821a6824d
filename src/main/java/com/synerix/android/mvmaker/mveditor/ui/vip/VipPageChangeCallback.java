/*
 * Shows the fragment's actionImage only while the ViewPager2 is on its first page, and removes it
 * from layout on every other page. Each selection reads the host IntroduceFragmentV2's binding
 * field again, so the callback may only fire while that binding is set. Otherwise it throws the
 * uninitialized-property exception for "binding".
 */
package com.synerix.android.mvmaker.mveditor.ui.vip;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.PreviewPagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VipPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroduceFragmentV2 host;

    public VipPageChangeCallback(IntroduceFragmentV2 fragment) {
        super();
        this.host = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        int shownFlag = 1;
        int hiddenFlag = 0;
        int wantShown;
        if (position == 0) {
            wantShown = 1;
        } else {
            wantShown = 0;
        }
        IntroduceFragmentV2 fragment = this.host;
        PreviewPagerBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View image = binding.actionImage;
        Intrinsics.checkNotNullExpressionValue(image, "ivPic");
        // The left side is 1 when the image is VISIBLE, else 0, so setVisibility runs only on a
        // real change. For example, going from page 1 to page 2 leaves an already hidden image
        // without a call.
        if ((image.getVisibility() != View.VISIBLE ? 0 : shownFlag) != wantShown) {
            PreviewPagerBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View image1 = binding1.actionImage;
            Intrinsics.checkNotNullExpressionValue(image1, "ivPic");
            // 0 is View.VISIBLE and 8 is View.GONE, so on later pages the image gives up its
            // layout space rather than leaving a blank.
            image1.setVisibility(wantShown == 0 ? 8 : hiddenFlag);
        }
    }
}
