/*
 * Keeps the indicator views in binding.container in step with the banner: on each selected page it
 * marks only the child at that index as selected.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import com.youth.banner.listener.OnPageChangeListener;

import app.databinding.BannerBinding;

public final class BannerPageChangeListener implements OnPageChangeListener {

    public final BannerBinding binding;

    public BannerPageChangeListener(BannerBinding binding) {
        this.binding = binding;
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageSelected(int position) {
        BannerBinding bannerBinding = this.binding;
        int childCount = bannerBinding.container.getChildCount();
        // Positions outside the children are ignored and the old selection stays; with three
        // children, position 3 returns here.
        if (position < 0 || position >= childCount) {
            return;
        }
        int index = 0;
        // Clearing every child first keeps exactly one selected.
        while (index < childCount) {
            bannerBinding.container.getChildAt(index).setSelected(false);
            index++;
        }
        bannerBinding.container.getChildAt(position).setSelected(true);
    }
}
