/*
 * Supplies one page fragment per category to a ViewPager2. Position 0 becomes LikedVfxFragment and
 * every later position a VfxPageFragment. Each page receives, as arguments, the host's pip_vfx
 * flag, its category's type and the from value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.mvmaker.mveditor.edit.animation.FxPullUpAnimation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.template.FxCategory;

public final class VfxPagerAdapter extends FragmentStateAdapter {
    public final List categories;
    public final Fragment fragment;
    public final String from;
    public final BoardCallback callback;
    public final FxPullUpAnimation animation;

    public VfxPagerAdapter(List vfxCategoryList, VideoFxBoardFragment2 videoFxBoardFragment2, String from, FragmentBoardCallback fragmentBoardCallback, FxPullUpAnimation fxPullUpAnimation) {
        super(videoFxBoardFragment2);
        Intrinsics.checkNotNullParameter(vfxCategoryList, "vfxCategoryList");
        this.categories = vfxCategoryList;
        this.fragment = videoFxBoardFragment2;
        this.from = from;
        this.callback = fragmentBoardCallback;
        this.animation = fxPullUpAnimation;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // pip_vfx defaults to false when the host fragment has no arguments.
        boolean z = false;
        Bundle arguments = this.fragment.getArguments();
        if(arguments != null) {
            z = arguments.getBoolean("pip_vfx", false);
        }
        // Position 0 still reads categories.get(0).type, so the list must also hold an entry for
        // the liked page.
        VideoFxBoardFragment page = position == 0 ? new LikedVfxFragment() : new VfxPageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("pip_vfx", z);
        bundle.putString("vfx_detail_type", ((FxCategory)this.categories.get(position)).type);
        bundle.putString("from", this.from);
        page.setArguments(bundle);
        // Unlike the bundle values, the callback and the animation are plain field assignments on
        // the new instance.
        page.selectionState = this.callback;
        page.animationHelper = this.animation;
        return (Fragment)page;
    }
}
