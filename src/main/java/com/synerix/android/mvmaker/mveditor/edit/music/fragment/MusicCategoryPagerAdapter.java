/*
 * Supplies one page per category to a ViewPager2. A category whose sort order is 111 gets a
 * favorite sound page; every other category gets a sound list page that is handed its category
 * item. The page count is the size of the list passed in.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MusicCategoryPagerAdapter extends FragmentStateAdapter {

    public final List<AmplifyItem> categories;

    public MusicCategoryPagerAdapter(
            FragmentActivity fragmentManager, @NonNull List<AmplifyItem> categories
    ) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(categories, "categories");
        // The list is kept as given, not copied, and getItemCount reads its size each time it is
        // asked.
        this.categories = categories;
    }

    @Override
    @NonNull
    public final Fragment createFragment(int position) {
        Fragment fragment;
        if (categories.get(position).getSortOrder() == 111) {
            fragment = new FavoriteSoundFragment();
        } else {
            SoundListFragment fragment1 = new SoundListFragment();
            fragment1.category = categories.get(position);
            fragment = fragment1;
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}
