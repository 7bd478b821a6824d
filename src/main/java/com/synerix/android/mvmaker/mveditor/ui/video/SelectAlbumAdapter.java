/*
 * Lists albums, each a MediaGroup, as rows with a cover thumbnail. bindItem picks the first merged
 * media that has a local path as the cover. Glide loads ordinary covers, while covers that need an
 * NVS thumbnail come from an NvsIconGenerator cache or, on a miss, from an asynchronous request
 * recorded in pendingIcons. onIconReady is that request's callback: it drops the pending entry and
 * redraws the row whose first merged media has the same path, so that row is bound again.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsIconGenerator;
import com.vidma.editor.R;
import app.databinding.IconThumbBinding;
import app.databinding.IconMaskBinding;
import holder.BindingHolder;
import kotlin.collections.CollectionsKt;
import app.project.DiffCallback;
import app.project.MediaGroup;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SelectAlbumAdapter
  extends DataBindingListAdapter
  implements NvsIconGenerator.IconCallback
{
  public static final DiffCallback DIFF_CALLBACK = new DiffCallback(18);
  /**
   * Created by the first bind that needs an NVS thumbnail, with this adapter as its callback.
   */
  public NvsIconGenerator iconGenerator;
  public final RequestManager glideRequests;
  public final SelectAlbumListener listener;
  /**
   * Maps icon task id to the cover MediaInfo it was requested for; an entry is added when a
   * request starts and removed when its icon arrives.
   */
  public final LinkedHashMap pendingIcons;
  
  public SelectAlbumAdapter(RequestManager requestManager, SelectAlbumListener listener)
  {
    super(DIFF_CALLBACK);
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.glideRequests = requestManager;
    this.listener = listener;
    this.pendingIcons = new LinkedHashMap();
  }
  
  /** The albums (media groups) the popup lists. */
  public final void setAlbums(List albums)
  {
    submitList(albums);
  }

  @Override
  public final void onIconReady(Bitmap icon, long timestamp, long taskId)
  {
    // A null bitmap returns before the pending entry is looked up.
    if (icon == null) {
      return;
    }
    MediaInfo readyMedia = (MediaInfo)pendingIcons.remove(taskId);
    // An unknown task id means no row is waiting on this icon, so nothing is redrawn.
    if (readyMedia == null) {
      return;
    }
    List currentList = getCurrentList();
    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
    Iterator iterator = currentList.iterator();
    int index = 0;
    // Linear search for the first album whose first merged media has the ready icon's local path;
    // index ends as -1 when no album matches, for example after the list changed while the icon
    // was being made.
    for (;; index++)
    {
      if (!iterator.hasNext())
      {
        index = -1;
        break;
      }
      // getOrNull stops an album with no merged media from throwing; its path then compares as
      // null.
      MediaInfo first = (MediaInfo)CollectionsKt.getOrNull(((MediaGroup)iterator.next()).mergeMedia(), 0);
      if (Intrinsics.areEqual(first != null ? first.getLocalPath() : null, readyMedia.getLocalPath())) {
        break;
      }
    }
    if (index != -1) {
      notifyItemChanged(index);
    }
  }
  
  @Override
  public final void bindItem(BindingHolder holder, Object item, int position)
  {
    MediaGroup album = (MediaGroup)item;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(album, "item");
    IconThumbBinding binding = (IconThumbBinding)holder.binding;
    // The same holder binding is used through its IconMaskBinding type to set the album variable.
    IconMaskBinding itemBinding = (IconMaskBinding)binding;
    itemBinding.mHandler = album;
    // Setting the variable, flagging it dirty under the binding's lock and requesting a rebind
    // makes the layout's bound expressions pick up the new album.
    synchronized (itemBinding)
    {
      itemBinding.mDirtyFlags |= 1L;
    }
    itemBinding.notifyPropertyChanged(1);
    itemBinding.requestRebind();
    
    // Thumbnail source is the first media that has a local file
    Iterator iterator = ((Iterable)album.mergeMedia()).iterator();
    Bitmap bitmap = null;
    MediaInfo cover = null;
    while (iterator.hasNext())
    {
      MediaInfo candidate = (MediaInfo)iterator.next();
      if (candidate.getLocalPath().length() > 0)
      {
        cover = candidate;
        break;
      }
    }
    // An album with no media holding a local path returns without loading any image.
    if (cover == null) {
      return;
    }
    if (cover.getNeedNvsThumbnail())
    {
      if (iconGenerator == null)
      {
        NvsIconGenerator generator = new NvsIconGenerator();
        generator.setIconCallback(this);
        iconGenerator = generator;
      }
      NvsIconGenerator cacheGenerator = iconGenerator;
      if (cacheGenerator != null) {
        bitmap = cacheGenerator.getIconFromCache(cover.getLocalPath(), 0L, 0);
      }
      if (bitmap == null)
      {
        NvsIconGenerator requestGenerator = iconGenerator;
        if (requestGenerator != null)
        {
          Long taskId = requestGenerator.getIcon(cover.getLocalPath(), 0L, 0);
          pendingIcons.put(taskId, cover);
        }
      }
      else
      {
        binding.ivIcon.setImageBitmap(bitmap);
      }
    }
    else
    {
      ((RequestBuilder)((RequestBuilder)glideRequests.load(cover.getLocalPath()).placeholder(R.drawable.placeholder_effect)).priority(cover.isVideo() ? Priority.HIGH : Priority.IMMEDIATE)).into(binding.ivIcon);
    }
  }
  
  @Override
  public final ViewDataBinding createBinding(ViewGroup parent, int viewType)
  {
    ViewDataBinding binding = AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_select_album, parent, false);
    IconThumbBinding albumBinding = (IconThumbBinding)binding;
    // Each row's root view gets a click dispatcher built with the row binding and this adapter.
    albumBinding.getRoot().setOnClickListener(new ClickDispatcher(18, albumBinding, this));
    Intrinsics.checkNotNullExpressionValue(binding, "also(...)");
    return albumBinding;
  }
}
