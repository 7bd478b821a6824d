/*
 * Reports which album page the user lands on. When a page is selected while the tab row is
 * visible, it moves the tab highlight to that page. It then sends the view model a show event
 * tagged with the launching intent's "from" extra and with a media type worked out from the
 * pager's page count and the selected position.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;
import app.databinding.ViewPagerBinding;

public final class AlbumPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final LocalAlbumFragment fragment;

    public AlbumPageChangeCallback(LocalAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        LocalAlbumFragment pageFragment = this.fragment;
        ViewPagerBinding binding = pageFragment.binding;
        StockMaterialBaseActivity albumActivity = null;
        // binding must be set before any page change; otherwise this throws the
        // uninitialized-property exception instead of going on with null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View tabLayout = binding.lLTabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "lLTabLayout");
        // With the tab row hidden, a selection neither moves the tab nor reports anything.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            pageFragment.selectTab(position);
            Activity activity = pageFragment.getActivity();
            Intent intent;
            String from;
            // With no host activity or no intent, from stays null and is still passed to
            // reportShow.
            if (activity != null && (intent = activity.getIntent()) != null) {
                from = intent.getStringExtra("from");
            } else {
                from = null;
            }

            BaseListAdapter pagerAdapter = pageFragment.pagerAdapter;
            String mediaType = "album_video";
            // With two pages, position 0 keeps album_video, position 1 gives album_image and any
            // other position gives album_all; for example, selecting position 1 reports
            // album_image.
            if (pagerAdapter != null && pagerAdapter.dataList.size() == 2) {
                if (position != 0) {
                    if (position != 1) {
                        mediaType = "album_all";
                    } else {
                        mediaType = "album_image";
                    }
                }
            } else {
                BaseListAdapter pagerAdapter1 = pageFragment.pagerAdapter;
                // A missing adapter, or a page count other than one or two, reports album_none.
                if (pagerAdapter1 == null || pagerAdapter1.dataList.size() != 1) {
                    mediaType = "album_none";
                } else {
                    FragmentActivity hostActivity = pageFragment.getActivity();
                    if (hostActivity instanceof StockMaterialBaseActivity) {
                        albumActivity = (StockMaterialBaseActivity) hostActivity;
                    }

                    // A single page stays album_video only when the host is a
                    // StockMaterialBaseActivity in video-only mode; any other host, including a
                    // null one, gives album_image.
                    if (albumActivity == null || !albumActivity.isVideoOnlyMode()) {
                        mediaType = "album_image";
                    }
                }
            }

            pageFragment.getViewModel().reportShow(from, mediaType);
        }
    }
}
