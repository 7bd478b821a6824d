/*
 * Drives the music screen's category list, where each AmplifyItem's sort order picks one of five
 * layouts and bindItem fills that layout from the item. Cover tiles load their image through the
 * Glide RequestManager and get a click listener. The top-songs row fills its pager from
 * topSongList once, and on later binds only resyncs the selection, mark and loading state of the
 * rows already on screen. The stats row wires five text buttons to listeners that each hold this
 * adapter. refreshTopSongs finds the top-songs row and sends it a payload change so that only that
 * row rebinds.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2;
import com.synerix.android.mvmaker.mveditor.edit.music.TopSongsLayout;
import com.synerix.android.mvmaker.mveditor.edit.music.TopSongsRow;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.vidma.editor.R;

import core.UnitValue;
import app.databinding.AmplifyBaseBinding;
import app.databinding.CoverBaseBinding;
import app.databinding.StatsBinding;
import app.databinding.TextItemBinding2;
import app.databinding.TopSongsBinding;
import app.project.DiffCallback;
import helper.ClipEffectHelper;
import app.reflect.ViewExtensions;
import holder.BindingHolder;
import imageload.GlideTransformHolder;
import strings.StringFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Rows are diffed by the static diffCallback handed to the super constructor.
 */
public final class AudioCategoryAdapter extends DataBindingListAdapter {

    /**
     * Read on every stats-row bind: isFirstLoad decides whether text5 is enabled at full alpha or
     * disabled at 0.4 alpha.
     */
    public final MusicViewModel2 audioViewModel;
    public final RequestManager requestManager;
    /**
     * Songs for the top-songs pager. While it is null the top-songs row never fills its pager and
     * only refreshes rows already present; it is copied in only while the pager's item list is
     * empty.
     */
    public List topSongList;

    public AudioCategoryAdapter(
            RequestManager requestManager, MusicViewModel2 audioViewModel) {
        // diffCallback is static, so it is initialised with the class, before this constructor
        // runs, even though it is declared below.
        super(diffCallback);
        this.requestManager = requestManager;
        this.audioViewModel = audioViewModel;
    }

    public static final DiffCallback diffCallback = new DiffCallback(7);

    /**
     * Branches on the binding's class, not on the view type, so each branch casts to the binding
     * its layout produced; bindings of any other class are left untouched.
     */
    @Override
    public final void bindItem(BindingHolder holder, Object item, int position) {
        ViewDataBinding binding;
        Context context;
        // Every list entry is treated as an AmplifyItem; any other type throws ClassCastException
        // here.
        AmplifyItem amplifyItem = (AmplifyItem) item;

        binding = holder.binding;
        int paddingPx;
        if (binding instanceof CoverBaseBinding) {
            paddingPx = ClipEffectHelper.dpToPx(10.0f);
            // Tiles sit two per row. Even positions get half padding on the left and full padding
            // on the right, odd positions the reverse; if dpToPx(10) returns 30, position 4 gets
            // left 15 and right 30, and position 5 gets left 30 and right 15.
            if (position % 2 == 0) {
                ((CoverBaseBinding) binding).getRoot().setPadding(paddingPx / 2, 0, paddingPx, 0);
            }

            else {
                ((CoverBaseBinding) binding).getRoot().setPadding(paddingPx, 0, paddingPx / 2, 0);
            }

            String coverUrl = amplifyItem.getUrl();

            // The placeholder drawable shows while the cover URL loads, and the cache strategy
            // comes from GlideTransformHolder.
            RequestBuilder request =
                    (RequestBuilder)
                            ((RequestBuilder) this.requestManager
                                    .load(coverUrl)
                                    .placeholder(R.drawable.music_loading))
                            .apply(GlideTransformHolder.cacheStrategy());
            CoverBaseBinding bindingCast = (CoverBaseBinding) binding;
            request.into(bindingCast.coverView);
            View constraintLayout = bindingCast.getRoot();
            context = constraintLayout.getContext();
            // The display name needs a Context, which is taken from the tile's own root view.
            String displayName = amplifyItem.getDisplayName(context);
            bindingCast.nameView.setText(displayName);
            boolean cached = amplifyItem.isCached();
            View ivNew = bindingCast.iconView;
            if (cached) {
                ivNew.setVisibility(View.VISIBLE);
            }
            else {
                // GONE rather than INVISIBLE, so tiles that are not cached reserve no space for
                // the icon.
                ivNew.setVisibility(View.GONE);
            }
            // The listener keeps the holder, item, adapter and binding, so a tap acts on this
            // tile's current data.
            MusicItemClickListener view = new MusicItemClickListener(holder, amplifyItem, this, binding);
            ViewExtensions.setOnClick(constraintLayout, view);
        }
        else if (binding instanceof TopSongsBinding) {
            TopSongsLayout viewPager = ((TopSongsBinding) binding).topSongsView;
            List currentItems = this.topSongList;
            // When a song list is set and the pager is still empty, copying the list in and
            // notifying the pager's adapter is the whole bind, and the method returns before the
            // row refresh below.
            if (currentItems != null) {
                ArrayList items = viewPager.items;
                // The pager is filled once; later binds only refresh the visible rows.
                if (items.isEmpty()) {
                    items.clear();
                    items.addAll((Collection) currentItems);
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            }

            // Otherwise each TopSongsRow currently attached to the pager is refreshed in place,
            // and children of any other type are skipped.
            int childCount = viewPager.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View childAt = viewPager.getChildAt(childIndex);
                if (childAt instanceof TopSongsRow) {
                    TopSongsRow row = (TopSongsRow) childAt;
                    TopSongsLayout topSongsLayout = row.topSongsLayout;
                    // The selected id is read from each row's own layout state.
                    String selectedId = TopSongsLayout.getState(topSongsLayout).selectedId;
                    for (AmplifyBaseBinding rowBinding : (ArrayList<AmplifyBaseBinding>) row.rowBindings) {
                        AudioItemComponent amplifyHolder = rowBinding.amplifyHolder;
                        if (amplifyHolder != null) {
                            // syncMarked runs first so that the icon state set below reads the
                            // updated marked flag.
                            amplifyHolder.syncMarked();
                        }

                        AudioItemComponent audioItemComponent = rowBinding.amplifyHolder;
                        // A row counts as selected when its audio id equals the selected id;
                        // areEqual accepts null on either side without throwing.
                        boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(selectedId,
                                audioItemComponent != null ? audioItemComponent.audio.getId() : null);
                        rowBinding.rootLayout.setSelected(selected);
                        AudioItemComponent amplifyHolder2 = rowBinding.amplifyHolder;
                        boolean marked = amplifyHolder2 != null ? amplifyHolder2.marked : false;
                        rowBinding.iconView.setSelected(marked);
                        View loadingView = rowBinding.progressView;
                        // The spinner shows only on the selected row, and only while that layout's
                        // state reports loading.
                        loadingView.setVisibility(
                                selected && TopSongsLayout.getState(topSongsLayout).loading ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
        else if (binding instanceof StatsBinding) {
            StatsBinding statsBinding = (StatsBinding) binding;
            TextView tvSearchAudio = statsBinding.text4;
            // New listener objects are built on every bind, and each one holds this adapter.
            ViewExtensions.setOnClick(tvSearchAudio, new OnlineTabClickListener(this));
            TextView tvExtract = statsBinding.text1;
            ViewExtensions.setOnClick(tvExtract, new RefreshClickListener(this));
            TextView tvFavorite = statsBinding.text2;
            ViewExtensions.setOnClick(tvFavorite, new PlaylistClickListener(this));
            TextView tvVoiceOver = statsBinding.text5;
            ViewExtensions.setOnClick(tvVoiceOver, new SearchClickListener(this));
            TextView tvLocal = statsBinding.text3;
            ViewExtensions.setOnClick(tvLocal, new FavoriteClickListener(this));
            // The view model is asked on every bind, so the button follows its current state
            // whenever the row is rebound.
            if (this.audioViewModel.isFirstLoad()) {
                tvVoiceOver.setEnabled(true);
                tvVoiceOver.setAlpha(1.0f);
            }
            else {
                tvVoiceOver.setEnabled(false);
                tvVoiceOver.setAlpha(0.4f);
            }
        }
        else if (binding instanceof TextItemBinding2) {
            ((TextItemBinding2) binding).labelText.setOnClickListener(new EditClickListener(7));
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // The item's sort order doubles as its view type, so it must be one of the values
        // createBinding accepts or row creation throws.
        AmplifyItem amplifyItem = (AmplifyItem) getCurrentList().get(position);
        return amplifyItem.getSortOrder();
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // View type 109 is the top-songs layout, the same value refreshTopSongs searches for.
        if (viewType == 106) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_audio_search, parent, false);
            return inflate;
        }
        if (viewType == 108) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_audio_category, parent, false);
            return inflate;
        }
        if (viewType == 109) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_audio_top_songs_item, parent, false);
            return inflate;
        }
        if (viewType == 110) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_audio_cateory_title, parent, false);
            return inflate;
        }
        if (viewType == 112) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_audio_request_contact, parent, false);
            return inflate;
        }
        // Any other view type fails at once, with its value in the message.
        throw new IllegalArgumentException(
                StringFormatter.formatMessage("illegal viewType: ", viewType));
    }

    /** The shown categories; setting one submits it as the new list. */
    public final List getCategoryList() {
        return getCurrentList();
    }

    public final void setCategoryList(List list) {
        submitList(list);
    }

    /** Binds every row again (the page came back to the front). */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Scans for the first item with sort order 109 and notifies only that position with a
     * UnitValue payload, so only that row rebinds; if no such item exists, nothing is notified.
     * For sort orders [106, 110, 109, 108], index 2 is notified.
     */
    public final void refreshTopSongs() {
        List currentList = getCurrentList();
        Iterator it = currentList.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (((AmplifyItem) next).getSortOrder() == 109) {
                notifyItemChanged(
                        index, UnitValue.INSTANCE);
                return;
            }
            index = nextIndex;
        }
    }
}
