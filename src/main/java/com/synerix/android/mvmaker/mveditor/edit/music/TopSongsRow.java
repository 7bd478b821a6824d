/*
 * A vertical row of pageSize song cells that shows one page of a TopSongsLayout. The constructor
 * inflates one item_trending_item binding per slot and attaches it to the row. Each cell root gets
 * a click listener that carries its slot index and the layout, and rowBindings keeps the bindings
 * in slot order. setData then fills slot i from list item i: a filled slot is made visible and
 * gets the item, its favorite state, a cover and a favorite click listener. Slots past the end of
 * the list are made invisible, so they still take up their space in the layout.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.vidma.editor.R;

import app.databinding.AmplifyBaseBinding;
import app.databinding.ItemTrendingItemBinding;
import app.reflect.ViewExtensions;
import helpers.ClipEffectHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TopSongsRow extends LinearLayoutCompat {
	
	/**
	 * One binding per slot, stored in slot order; setData walks it in that same order.
	 */
	public final ArrayList rowBindings;

	public final TopSongsLayout layout;

    /** [layout] under the name the category list reads it by. */
    public final TopSongsLayout topSongsLayout;

    /**
     * Starts at -1 in the constructor.
     */
    public int selectedPosition;

    /**
     * The list last passed to setData; null until the first call.
     */
    public List<AudioItemComponent> songs;

    public TopSongsRow(TopSongsLayout layout, Context context) {
        super(context, null, -1);
        this.layout = layout;
        this.topSongsLayout = layout;
        selectedPosition = -1;
        rowBindings = new ArrayList();

        setOrientation(VERTICAL);
        int i = 0;
        // Creates exactly pageSize slots. index is copied before i is incremented, so the first
        // slot's listener gets index 0.
        while (i < this.layout.pageSize) {
            int index = i;
            i++;
            // attachToParent is true, so each cell is added to this row as it is inflated.
            androidx.databinding.ViewDataBinding dataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_trending_item, this, true);
            AmplifyBaseBinding binding = (AmplifyBaseBinding) dataBinding;
            if (binding != null) {
                View root = binding.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewExtensions.setSafeClickListener(root, new TrendingTabClickListener(index, this, layout));
            }
            rowBindings.add(dataBinding);
        }

        // Adds 4 dp of padding above and below, converted to pixels.
        setPadding(0, ClipEffectHelper.dpToPx(4f), 0, ClipEffectHelper.dpToPx(4f));
    }

    public final void setData(List<AudioItemComponent> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        songs = list;
        Iterator it = rowBindings.iterator();
        int index = 0;
        while (it.hasNext()) {
            int i2 = index + 1;
            // Stops with an index-overflow error if the counter has wrapped negative.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AmplifyBaseBinding dataBinding = (AmplifyBaseBinding) it.next();
            // Slots below the list size are filled and the rest are hidden, so a list longer than
            // pageSize shows only its first pageSize items.
            if (index < list.size()) {
                Object item = list.get(index);
                AudioItemComponent musicItemComponent = item instanceof AudioItemComponent ? (AudioItemComponent) item : null;
                // An item that is not an AudioItemComponent leaves its slot untouched, showing
                // whatever it held before.
                if (musicItemComponent == null) {
                } else {
                    View root = dataBinding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    root.setVisibility(View.VISIBLE);

                    ItemTrendingItemBinding itemBinding = (ItemTrendingItemBinding) dataBinding;
                    itemBinding.item = musicItemComponent;
                    // Sets bit 1 of dirtyFlags while holding the binding's lock, then notifies
                    // property 6 and requests a rebind so the cell shows the new item.
                    synchronized (itemBinding) {
                        itemBinding.dirtyFlags |= 1L;
                    }
                    itemBinding.notifyPropertyChanged(6);
                    itemBinding.requestRebind();
                    dataBinding.ivFavorite.setSelected(musicItemComponent.marked);
                    String coverUrl = musicItemComponent.getCoverUrl();
                    // A non-blank cover URL is loaded with Glide. Otherwise the item's position
                    // field is used as the drawable resource, and 0 falls back to
                    // music_cover_default.
                    if (!kotlin.text.StringsKt.isBlank(coverUrl)) {
                        Context context = dataBinding.ivCover.getContext();
                        com.bumptech.glide.Glide.with(context).load(coverUrl).into(dataBinding.ivCover);
                    } else {
                        int position = musicItemComponent.position;
                        if (position == 0) {
                            position = R.drawable.music_cover_default;
                        }
                        dataBinding.ivCover.setImageResource(position);
                    }

                    ImageView imageView = dataBinding.ivFavorite;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivFavorite");
                    // The favorite listener is set again on every setData, so it always holds the
                    // slot's current item and binding.
                    ViewExtensions.setSafeClickListener(imageView, new FavoriteClickListener(musicItemComponent, dataBinding, layout));
                }
            } else {
                dataBinding.getRoot().setVisibility(View.INVISIBLE);
            }
            index = i2;
        }
        invalidate();
    }
}
