/*
 * Shows a set of media lists, one list per page, each in its own grid RecyclerView driven by an
 * AlbumMediaAdapter. createBinding builds the grid and a first adapter for a page view. bind then
 * pushes the page's list into that adapter, or into a replacement once lists grow very large, and
 * records the adapter in adapters under the page position. refreshMedia uses that position map to
 * redraw one changed item in every page that holds it, so it only reaches pages that bind has
 * already run for.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.bumptech.glide.RequestManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import core.UnitValue;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumPageBinding;
import holder.BindingHolder;

import java.util.Iterator;
import java.util.List;

public final class AlbumPageAdapter
  extends BaseListAdapter
{
  /**
   * Shared Glide request manager handed to every AlbumMediaAdapter this class creates.
   */
  public final RequestManager glideRequests;
  /**
   * Maps page position to the AlbumMediaAdapter last bound there; bind overwrites entries and
   * refreshMedia reads them.
   */
  public final SparseArray<AlbumMediaAdapter> adapters;
  public final AlbumViewModel albumViewModel;
  /**
   * Drawable resource id passed to each page adapter for its selected-item background.
   */
  public final int selectedBackground;
  /**
   * Fixed column count given to each page's GridLayoutManager when it is created.
   */
  public final int spanCount;
  
  public AlbumPageAdapter(RequestManager requestManager, AlbumViewModel albumViewModel)
  {
    super();
    Intrinsics.checkNotNullParameter(albumViewModel, "albumViewModel");
    this.glideRequests = requestManager;
    this.albumViewModel = albumViewModel;
    this.selectedBackground = R.drawable.bg_media_item_selected_gray;
    this.adapters = new SparseArray<>();
    this.spanCount = 3;
  }
  
  /**
   * Returns 2 only when the list has at least two items, the first has media type 6 and the second
   * is a video; otherwise returns 3. Example: [type 6, video, image] gives 2, while an empty list
   * or a lone type-6 item gives 3.
   */
  public static int spanCountFor(List mediaList)
  {
    MediaInfo first = (MediaInfo)CollectionsKt.firstOrNull(mediaList);
    return (first != null) && (first.getMediaType() == 6) && (mediaList.size() > 1) && (((MediaInfo)mediaList.get(1)).isVideo()) ? 2 : 3;
  }
  
  @Override
  public final void bind(BindingHolder holder, Object item, int position)
  {
    List mediaList = (List)item;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(mediaList, "item");
    AlbumPageBinding binding = (AlbumPageBinding)holder.binding;
    // The adapter is read back from the page's RecyclerView; createBinding installs an
    // AlbumMediaAdapter, and a view holding any other adapter is left as it is.
    RecyclerView.Adapter currentAdapter = binding.list.getAdapter();
    AlbumMediaAdapter layout = currentAdapter instanceof AlbumMediaAdapter ? (AlbumMediaAdapter)currentAdapter : null;
    
    if (layout == null) {
      return;
    }
    // Very large pages get a fresh adapter instead of diffing into the old one
    if ((mediaList.size() > 1000) && (layout.items.size() > 0) || (layout.items.size() > 1000))
    {
      // Example: an old adapter with 500 items and a new list of 1200 takes this branch, as does
      // an old adapter of 1500 with a new list of 10, but an empty old adapter given 1200 items is
      // reused.
      if (layout.thumbnailHelper != null) {
        layout.thumbnailHelper.release();
      }
      layout.thumbnailHelper = null;
      AlbumMediaAdapter myAlbumMediaAdapter = new AlbumMediaAdapter(glideRequests, albumViewModel, selectedBackground);
      myAlbumMediaAdapter.columnCount = (position == items.size() - 1 ? 3 : 2);
      // Column count follows the page contents, so a page that starts with a type-6 item followed
      // by a video uses two columns.
      myAlbumMediaAdapter.columnCount = spanCountFor(mediaList);
      binding.list.setAdapter(myAlbumMediaAdapter);
      // Registering under the page position is what lets refreshMedia find this adapter later.
      adapters.put(position, myAlbumMediaAdapter);
      // toList hands over a new list, so later changes to the caller's list do not reach the
      // adapter.
      myAlbumMediaAdapter.setItems(CollectionsKt.toList((Iterable)mediaList));
    }
    else
    {
      // The existing adapter is kept, registered again for this position and given a copy of the
      // new list.
      adapters.put(position, layout);
      layout.columnCount = (position == items.size() - 1 ? 3 : 2);
      layout.columnCount = spanCountFor(mediaList);
      layout.setItems(CollectionsKt.toList((Iterable)mediaList));
    }
  }
  
  @Override
  public final ViewDataBinding createBinding(ViewGroup parent, int viewType)
  {
    ViewDataBinding binding = AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_album_page, parent, false);
    AlbumPageBinding pageBinding = (AlbumPageBinding)binding;
    
    // Each page gets its own media adapter and grid layout manager, and the span lookup receives
    // both this page adapter and the media adapter.
    AlbumMediaAdapter mediaAdapter = new AlbumMediaAdapter(glideRequests, albumViewModel, selectedBackground);
    android.content.Context context = parent.getContext();
    GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
    layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(mediaAdapter, this));
    pageBinding.list.setLayoutManager(layoutManager);
    pageBinding.list.setAdapter(mediaAdapter);
    Intrinsics.checkNotNullExpressionValue(binding, "also(...)");
    return pageBinding;
  }
  
  /** The album pages shown: one page per tab name kept (video, image). */
  public final void updateTabs(List tabs)
  {
    // Replaces the whole page list; bind treats each element as the media list of one page.
    setItems(tabs);
  }

  public final void refreshMedia(MediaInfo media)
  {
    Intrinsics.checkNotNullParameter(media, "media");
    // Media from the pixabay, greenscreen and vidma providers return at once and no page is
    // redrawn for them.
    if ((Intrinsics.areEqual(media.getProvider(), "pixabay")) || (Intrinsics.areEqual(media.getProvider(), "greenscreen")) || (Intrinsics.areEqual(media.getProvider(), "vidma"))) {
      return;
    }
    Iterator iterator = items.iterator();
    for (int position = 0; iterator.hasNext(); position++)
    {
      Object element = iterator.next();
      // Guards the int page counter against wrapping negative; throwIndexOverflow throws, so the
      // next throw is never reached.
      if (position < 0)
      {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      List pageItems = (List)element;
      // Pages that bind has not registered have no adapter and are skipped.
      RecyclerView.Adapter pageAdapter = adapters.get(position);
      if (pageAdapter != null)
      {
        // indexOf uses MediaInfo equality and finds only the first match per page; media at index
        // 4 of a page leads to notifyItemChanged(4).
        int index = pageItems.indexOf(media);
        if (index != -1) {
          // Passing a payload asks RecyclerView for a partial rebind of that one item.
          pageAdapter.notifyItemChanged(index, UnitValue.INSTANCE);
        }
      }
    }
  }
}
