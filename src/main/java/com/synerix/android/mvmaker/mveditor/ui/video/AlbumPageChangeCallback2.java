/*
 * Handles page changes in the stock media pager. It looks up the tab name for the new page, marks
 * the matching header tab selected, reports which stock channel was shown, and hides the vidma
 * "new" badge when that tab opens while the badge is visible. The header binding, view models and
 * pager adapter are read straight from the held StockMediaFragment, so page changes must arrive
 * only after those fragment properties are set; otherwise reading them throws.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import badge.BadgeManager;
import badge.BadgeStore;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.PagerHeaderBinding;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class AlbumPageChangeCallback2
  extends ViewPager2.OnPageChangeCallback
{
  /**
   * Tab names in pager order; the page position indexes this list.
   */
  public final List tabs;
  public final StockMediaFragment fragment;
  
  public AlbumPageChangeCallback2(ArrayList tabs, StockMediaFragment fragment)
  {
    super();
    this.tabs = tabs;
    this.fragment = fragment;
  }
  
  @Override
  public final void onPageSelected(int position)
  {
    // A position with no tab name, such as one past the end of the list, ends the callback with no
    // side effects.
    String tab = (String)CollectionsKt.getOrNull(this.tabs, position);
    if (tab == null) {
      return;
    }
    StockMediaFragment fragment = this.fragment;
    // Each branch compares the hash first and then confirms with equals, so only the exact names
    // greenscreen, pixabay and vidma change the selection, and any other name leaves all three
    // header tabs as they were.
    int hashCode = tab.hashCode();
    // Starts as the greenscreen channel and is overwritten below for every other tab.
    String channel = "greenscreen";
    // Highlight the header tab that matches the selected page
    if (hashCode != -1335754449)
    {
      if (hashCode != -558932424)
      {
        if (hashCode == 112203109 && tab.equals("vidma"))
        {
          // Each read of binding is checked on its own, and a null binding throws an
          // uninitialized-property exception rather than a NullPointerException.
          PagerHeaderBinding binding1 = fragment.binding;
          if (binding1 == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          binding1.pixabayTab.setSelected(false);
          PagerHeaderBinding binding2 = fragment.binding;
          if (binding2 == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          binding2.greenScreenTab.setSelected(false);
          PagerHeaderBinding binding3 = fragment.binding;
          if (binding3 == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Exactly one of the three tabs ends selected: vidma here, and pixabay or greenscreen in
          // the branches below.
          binding3.vidmaTab.setSelected(true);
        }
      }
      else if (tab.equals("pixabay"))
      {
        PagerHeaderBinding binding1 = fragment.binding;
        if (binding1 == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding1.pixabayTab.setSelected(true);
        PagerHeaderBinding binding2 = fragment.binding;
        if (binding2 == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding2.greenScreenTab.setSelected(false);
        PagerHeaderBinding binding3 = fragment.binding;
        if (binding3 == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding3.vidmaTab.setSelected(false);
      }
    }
    else if (tab.equals("greenscreen"))
    {
      PagerHeaderBinding binding1 = fragment.binding;
      if (binding1 == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding1.pixabayTab.setSelected(false);
      PagerHeaderBinding binding2 = fragment.binding;
      if (binding2 == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding2.greenScreenTab.setSelected(true);
      PagerHeaderBinding binding3 = fragment.binding;
      if (binding3 == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding3.vidmaTab.setSelected(false);
    }
    
    // The "from" extra of the host activity's intent is sent with the report; it is null when the
    // fragment has no activity, the activity has no intent, or the extra is absent.
    Activity activity = fragment.getActivity();
    Intent intent;
    String from;
    if (activity != null && (intent = activity.getIntent()) != null) {
      from = intent.getStringExtra("from");
    } else {
      from = null;
    }
    // pixabay maps to pixabay_video or pixabay_image depending on isVideoTab, and greenscreen keeps
    // "greenscreen". Any other tab, including unknown ones, reports vidma_image.
    if (Intrinsics.areEqual(tab, "pixabay"))
    {
      // The pixabay channel follows the stock view model's isVideoTab flag; true reports
      // pixabay_video and false reports pixabay_image.
      if (fragment.getStockViewModel().isVideoTab) {
        channel = "pixabay_video";
      } else {
        channel = "pixabay_image";
      }
    }
    else if (!Intrinsics.areEqual(tab, "greenscreen")) {
      channel = "vidma_image";
    }
    // The report is sent on each page selection, including a return to a tab after swiping away
    // from it.
    fragment.getAlbumViewModel().reportStockShow(from, channel);
    if (Intrinsics.areEqual(tab, "vidma"))
    {
      PagerHeaderBinding binding = fragment.binding;
      if (binding == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      View ivVidmaNew = binding.ivVidmaNew;
      Intrinsics.checkNotNullExpressionValue(ivVidmaNew, "ivVidmaNew");
      // The badge work runs only while the badge is visible; hiding it below makes later vidma
      // selections skip this block unless the badge is shown again.
      if (ivVidmaNew.getVisibility() == View.VISIBLE)
      {
        PagerHeaderBinding headerBinding = fragment.binding;
        if (headerBinding == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        View newBadge = headerBinding.ivVidmaNew;
        Intrinsics.checkNotNullExpressionValue(newBadge, "ivVidmaNew");
        newBadge.setVisibility(View.GONE);
        
        BadgeManager.getInstance();
        // Marks the stock/vidma badge as seen in BadgeStore.
        BadgeStore.markSeen("stock", "vidma");
        
        StockMediaAdapter pagerAdapter = fragment.pagerAdapter;
        if (pagerAdapter == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
          throw null;
        }
        // The stock page adapter is refreshed after the badge change; pagerAdapter must be
        // initialized or this throws.
        StockPageHelper.refresh(pagerAdapter.getStockAdapter());
      }
    }
  }
}
