/*
 * Binds audio items into recycler rows. The view model's search text names the item to select, and
 * its searching flag drives the loading state. bindItem draws each row from the item's selected,
 * expanded and color fields and attaches row and add-button listeners that receive this adapter.
 * updateSelection rewrites those flags across the current list to match the view model. It then
 * requests a rebind only of rows whose flags changed, so calling it after the view model changes
 * brings the visible rows in line.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.Iterator;
import java.util.List;

import core.UnitValue;
import app.databinding.AmplifyItemBinding2;
import app.databinding.CoverItemBinding3;
import app.project.DiffCallback;
import strings.StringFormatter;
import app.util.CommonUtils;
import holder.BindingHolder;
import app.reflect.ViewExtensions;

public final class AutoMusicDetailAdapter extends DataBindingListAdapter {

    /**
     * One diff callback shared by all instances and handed to the list adapter base.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(10);

    /**
     * Read only by updateSelection, for the search text and the searching flag; binding does not
     * use it.
     */
    public final SearchAutoMusicViewModel autoMusicViewModel;

    public AutoMusicDetailAdapter(SearchAutoMusicViewModel autoMusicViewModel) {
        super(DIFF_CALLBACK);
        this.autoMusicViewModel = autoMusicViewModel;
    }

    @Override
    public final void submitList(List list) {
        super.submitList(list);
    }

    @Override
    public final void bindItem(BindingHolder holder, Object item, int position) {
        AudioItemComponent component = (AudioItemComponent) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(component, "item");
        androidx.databinding.ViewDataBinding binding = holder.binding;
        // Rows whose binding is not of this kind are left untouched.
        if (binding instanceof AmplifyItemBinding2) {
            AmplifyItemBinding2 amplifyBinding = (AmplifyItemBinding2) binding;
            if (CommonUtils.isLevelEnabled(4)) {
                String info = StringFormatter.formatLog("method->bind position: ", position, "MusicDetailListAdapter");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("MusicDetailListAdapter", info);
                }
            }
            // The same binding object is also handled as the generated cover binding, to set its
            // item variable and force a rebind.
            CoverItemBinding3 coverBinding = (CoverItemBinding3) amplifyBinding;
            coverBinding.setViewModel(component);
            // Sets the dirty bit under the binding's lock; the property notice and requestRebind
            // then make the layout reevaluate with the new item.
            synchronized (coverBinding) {
                coverBinding.dirtyFlags |= 1L;
            }
            coverBinding.notifyPropertyChanged(6);
            coverBinding.requestRebind();
            // A present extraId is drawn as a color under a transparent cover: with DST_ATOP the
            // cover is drawn atop the color, so the color shows where the cover is clear.
            Integer color = component.extraId;
            if (color != null) {
                try {
                    amplifyBinding.avatarImage.setImageResource(R.drawable.music_cover_transparent);
                    amplifyBinding.avatarImage.setColorFilter(color.intValue(), PorterDuff.Mode.DST_ATOP);
                } catch (Throwable th) {
                    // A failure while setting the image or the filter is wrapped and not rethrown,
                    // so the rest of the row still binds.
                    ResultKt.createFailure(th);
                }
            } else {
                // With no color, the filter is cleared first so a recycled row drops the tint of
                // its previous item.
                amplifyBinding.avatarImage.clearColorFilter();
                amplifyBinding.avatarImage.setImageResource(R.drawable.music_cover_default);
            }

            // VIP audio gets a different add-button background from other audio.
            if (component.audio.isVip()) {
                amplifyBinding.nameText.setBackgroundResource(R.drawable.music_vip_btn_bg);
            } else {
                amplifyBinding.nameText.setBackgroundResource(R.drawable.music_btn_bg);
            }
            amplifyBinding.rootLayout.setSelected(component.selected);
            View view = amplifyBinding.progressIndicator;
            Intrinsics.checkNotNullExpressionValue(view, "loadingView");
            // The indicator is VISIBLE (0) while expanded and INVISIBLE (4) otherwise, keeping its
            // space in the row.
            view.setVisibility(component.expanded ? 0 : 4);
            View rootView = amplifyBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            // Both listeners are rebuilt on every bind with the current holder and this adapter.
            ViewExtensions.setSingleClickListener(rootView, new MusicItemSelectClickListener(holder, this));
            TextView textView = amplifyBinding.nameText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvAdd");
            ViewExtensions.setSingleClickListener(textView, new MusicItemActionClickListener(holder, this));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the item's audio; createBinding ignores it and inflates one
        // layout for every type.
        AudioItemComponent component = (AudioItemComponent) getCurrentList().get(position);
        return component.audio.getViewType();
    }

    @Override
    public final androidx.databinding.ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        androidx.databinding.ViewDataBinding inflate = (androidx.databinding.ViewDataBinding) AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.item_auto_music_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Makes the item whose audio id equals searchText the only selected item, with its expanded
     * flag mirroring isSearching.
     */
    public final void updateSelection() {
        SearchAutoMusicViewModel viewModel = this.autoMusicViewModel;
        String name = viewModel.searchText;
        androidx.recyclerview.widget.ListAdapter differ = this;
        List currItems = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currItems, "getCurrentList(...)");
        Iterator iterator = currItems.iterator();
        int index = 0;
        // The first pass finds the index of the first matching item, or -1 if none matches; for
        // example, ids [a, b, c] with searchText b give 1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            Object obj = iterator.next();
            int nextIndex = index + 1;
            // Throws if the counter has wrapped past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(name, ((AudioItemComponent) obj).audio.getId())) {
                break;
            }
            index = nextIndex;
        }

        List items = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
        int pos = 0;
        // The second pass updates flags per row and tracks whether each row changed.
        for (Object element : items) {
            int nextPos = pos + 1;
            if (pos < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioItemComponent audioItemComponent = (AudioItemComponent) element;
            boolean wasSelected = audioItemComponent.selected;
            boolean modified = true;
            // A selected row elsewhere loses both flags. The selected matching row changes only if
            // expanded differs from isSearching.
            if (wasSelected) {
                if (pos != index) {
                    audioItemComponent.selected = false;
                    audioItemComponent.expanded = false;
                } else if (audioItemComponent.expanded != viewModel.isSearching) {
                    audioItemComponent.expanded = viewModel.isSearching;
                } else {
                    modified = false;
                }
            } else if (pos == index && (!wasSelected || audioItemComponent.expanded != viewModel.isSearching)) {
                audioItemComponent.selected = true;
                audioItemComponent.expanded = viewModel.isSearching;
            } else {
                modified = false;
            }

            // A stale marked flag is synced and notified even when selection did not change; the
            // else-if keeps a row from being notified twice.
            if (audioItemComponent.marked != audioItemComponent.isMarked()) {
                audioItemComponent.syncMarked();
                // Sending a payload lets the recycler rebind the existing row instead of swapping
                // it with a crossfade.
                notifyItemChanged(pos, UnitValue.INSTANCE);
            } else if (modified) {
                notifyItemChanged(pos, UnitValue.INSTANCE);
            }
            pos = nextPos;
        }
    }
}
