/*
 * Supplies one MusicCategoryFragment per entry of the category list, for a pager hosted by the
 * auto-music panel fragment. Each page gets a fresh fragment whose arguments hold three strings
 * from its category plus the from value. Every page shares the same animation callback.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem;
import com.synerix.android.mvmaker.mveditor.edit.animation.ModeHandleAnimation;

public final class MusicCategoryPagerAdapter extends FragmentStateAdapter {
    public final List categories;
    public final String from;
    public final ModeHandleAnimation callback;

    public MusicCategoryPagerAdapter(List categories, AutoMusicPanelFragment autoMusicPanelFragment, String from, ModeHandleAnimation callback) {
        super(autoMusicPanelFragment);
        this.categories = categories;
        this.from = from;
        this.callback = callback;
    }

    @Override
    public final Fragment createFragment(int i) {
        // A new fragment is made on each call; the callback is assigned as a field, so it is not
        // part of the arguments bundle.
        MusicCategoryFragment sentVideoTabFragment = new MusicCategoryFragment();
        Bundle bundle = new Bundle();
        // Position i must be a valid index into the list, and each entry must be an AmplifyItem.
        AmplifyItem amplifyItem = (AmplifyItem) this.categories.get(i);
        bundle.putString("music_category_id", amplifyItem.getName());
        bundle.putString("music_raw_display_category_name", amplifyItem.getCategoryKey());
        bundle.putString("music_category_color", amplifyItem.getCategoryUrl());
        bundle.putString("from", this.from);
        sentVideoTabFragment.setArguments(bundle);
        sentVideoTabFragment.animationController = this.callback;
        return sentVideoTabFragment;
    }

    @Override
    public final int getItemCount() {
        // The page count follows the list size, so an empty list shows no pages.
        return this.categories.size();
    }
}
