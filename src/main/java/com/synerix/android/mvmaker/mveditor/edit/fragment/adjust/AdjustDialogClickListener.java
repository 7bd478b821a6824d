/*
 * Confirms one of four destructive dialog actions, with caseId choosing the branch and target
 * being the object it acts on. Case 0 resets every row of an AdjustFragment and reselects its
 * first row. Case 1 clears the beats of a BeatPanelFragment's clip. Case 2 deletes the checked
 * entries of a LocalMusicFragment2 and starts background work on the remaining extracted items.
 * Case 3 removes the selected projects of a HistoryProjectFragment and hands them to background
 * work. Any other caseId is passed on to x_2.a.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import android.content.DialogInterface;
import android.widget.TextView;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.FilterData;
import com.synerix.android.mvmaker.mveditor.SwitchPredicate;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.edit.music.ExtractAudioCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.music.MediaPathFilter;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.BeatPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicBottomBarController;
import com.synerix.android.mvmaker.mveditor.home.DeletedCountEventLogger;
import com.synerix.android.mvmaker.mveditor.home.HistoryProjectFragment;
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.synerix.android.mvmaker.mveditor.home.VideoHistoryRecordTask;
import com.synerix.android.mvmaker.mveditor.home.VideoIdFilter;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.vungle.ads.internal.presenter.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Dispatchers;

import app.databinding.AdjustPanelBinding;
import app.databinding.MusicTrackBinding;
import app.databinding.RecyclerProgressBinding2;
import app.project.ProjectKind;
import reporting.ErrorReporter;
import com.google.common.base.m_2;

public final class AdjustDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 pick a branch in onClick, and every other value takes the default branch.
     */
    public final int caseId;
    /**
     * Cast to the type that caseId's branch expects, so the pair must match or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public AdjustDialogClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each case ends with its own return, so there is no fall-through between branches. Only
        // the default branch leaves the dialog undismissed here.
        switch (this.caseId) {
            case 0: {
                // Resets every adjust item to its default value and reselects the first one
                AdjustFragment fragment = (AdjustFragment) this.target;
                ArrayList adjustItems = fragment.adjustItems;
                if (adjustItems != null) {
                    int index = 0;
                    // index follows the position in adjustItems and is sent to the adapter as that
                    // row's position.
                    for (Object o : adjustItems) {
                        AdjustItem adjustItem = (AdjustItem) o;
                        // defValue is 0.0f for every AdjustItem, so every row goes back to zero.
                        adjustItem.value = adjustItem.defValue;
                        fragment.getAdapter().notifyItemChanged(index);
                        index++;
                    }
                }
                ClipInfo clipInfo = fragment.mediaInfo;
                if (clipInfo != null) {
                    FilterData filterData = clipInfo.getFilterData();
                    if (filterData != null) {
                        // clearAdjustEffects gets the FilterData while its adjust-param list is
                        // still filled. The list is emptied only afterwards.
                        fragment.clearAdjustEffects(filterData);
                        filterData.getAdjustParams().clear();
                    }
                }
                // Dropping these means no row counts as being edited until the first row is
                // selected below.
                fragment.currentItem = null;
                fragment.savedValue = null;
                // With an empty list nothing is selected, and the dialog is just dismissed.
                if (fragment.getAdapter().getCurrentList().size() > 0) {
                    AdjustItem firstItem = (AdjustItem) fragment.getAdapter().getCurrentList().get(0);
                    AdjustPanelBinding binding = fragment.binding;
                    com.applovin.impl.sdk.DeferredAction scrollTask = new com.applovin.impl.sdk.DeferredAction(8, firstItem, fragment);
                    // Posting defers the scroll task to a later pass of the view's message queue
                    // instead of running it inside this click.
                    binding.rvItems.post(scrollTask);
                    AdjustAdapter adapter = fragment.getAdapter();
                    AdjustItem selectedItem = (AdjustItem) fragment.getAdapter().getCurrentList().get(0);
                    kotlin.jvm.functions.Function2 onItemClick = adapter.getOnItemClickListener();
                    // Selected first, so that the listener takes it as the row the ruler edits.
                    adapter.selectItem(selectedItem);
                    // A null listener leaves the selection change as the only effect.
                    if (onItemClick != null) {
                        onItemClick.invoke(selectedItem, adapter.getCurrentList().indexOf(selectedItem));
                    }
                }
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                // Clears all music beats of the clip
                BeatPanelFragment fragment = (BeatPanelFragment) this.target;
                // Unlike the other branches, this one dismisses before changing anything.
                dialogInterface.dismiss();
                m_2.j0("ve_4_12_music_beat_clear_succ");
                fragment.beatsEdited = true;
                ClipInfo clipInfo = fragment.clip;
                if (clipInfo != null) {
                    ArrayList<Long> audioBeatList = clipInfo.getAudioBeatList();
                    // A clip without a beat list is skipped, but the view's beats are still
                    // cleared below.
                    if (audioBeatList != null) {
                        audioBeatList.clear();
                    }
                }
                MusicTrackBinding binding = fragment.binding;
                AudioBeatsView view = binding.beatsView;
                // The view keeps its own beat list apart from the clip's, so both are cleared.
                // invalidate redraws the emptied view.
                view.getBeats().clear();
                view.invalidate();
                // With no beats left, the clear button is disabled and the auto-beat toggle is
                // shown as off.
                fragment.binding.tvClear.setEnabled(false);
                fragment.binding.ivAutoBeat.setSelected(false);
                return;
            }
            case 2: {
                // Deletes the checked extracted audio items
                LocalMusicFragment2 fragment = (LocalMusicFragment2) this.target;
                MusicViewModel2 viewModel = fragment.getViewModel();
                ArrayList checkedItems = new ArrayList<>();
                // Only entries of media type 103 that are also selected are collected, and entries
                // of other types are never deleted here.
                for (Object o : (Iterable) viewModel.getAudioList()) {
                    AudioItemComponent item = (AudioItemComponent) o;
                    if (item.mediaInfo.getMediaType() == 103 && item.selected) {
                        checkedItems.add(o);
                    }
                }
                // removeAll works by equals, so every entry equal to a checked one goes as well.
                viewModel.getAudioList().removeAll(checkedItems);
                List audioItems = viewModel.getAudioList();
                ArrayList remainingItems = new ArrayList<>();
                for (Object o : (Iterable) audioItems) {
                    if (((AudioItemComponent) o).mediaInfo.getMediaType() == 103) {
                        remainingItems.add(o);
                    }
                }
                if (remainingItems.size() == 0) {
                    // No extracted items left, so the type 104 entry is removed as well
                    Object found = null;
                    // Only the first type 104 entry found is removed, if there is one.
                    for (Object o : (Iterable) audioItems) {
                        if (((AudioItemComponent) o).mediaInfo.getMediaType() == 104) {
                            found = o;
                            break;
                        }
                    }
                    AudioItemComponent entry = (AudioItemComponent) found;
                    if (entry != null) {
                        audioItems.remove(entry);
                    }
                }
                // For each deleted entry, removeIf drops from extractedItems every element picked
                // out by a MediaPathFilter built from that entry.
                for (Object o : checkedItems) {
                    AudioItemComponent item = (AudioItemComponent) o;
                    MediaPathFilter filter = new MediaPathFilter(item);
                    viewModel.extractedItems.removeIf(new SwitchPredicate(2, filter));
                }
                // toList copies extractedItems, so the background job works on a snapshot that
                // later edits to the list do not reach.
                List extractedItems = CollectionsKt.toList(viewModel.extractedItems);
                // The job runs on Dispatchers.getIO() within the view model's scope, so this click does not
                // wait for it.
                ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel), Dispatchers.getIO(), new ExtractAudioCoroutine(extractedItems), 2);
                m_2.j0("ve_4_3_music_extract_delete_succ");
                // A new ArrayList copy of the audio list is handed over rather than the list
                // itself.
                viewModel.itemsLiveData.i(new ArrayList<>((Collection) viewModel.getAudioList()));
                fragment.updateEditState();
                RecyclerProgressBinding2 binding = fragment.binding;
                TextView tvDelete = binding.tvDelete;
                // After the deletion no entry is checked, so delete is disabled and select-all is
                // cleared.
                ViewUtils.setViewEnabled(tvDelete, false);
                fragment.binding.tvSelectAll.setSelected(false);
                AudioListAdapter adapter = fragment.adapter;
                // Select mode is left only if it was on, and only then is the bottom bar told
                // about it.
                if (adapter != null && adapter.isSelectMode) {
                    adapter.isSelectMode = false;
                    MusicBottomBarController listener = adapter.musicFragment;
                    if (listener != null) {
                        listener.onEditModeChanged(false);
                    }
                }
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                // Deletes the selected projects
                HistoryProjectFragment fragment = (HistoryProjectFragment) this.target;
                HomeViewModel viewModel = fragment.getHomeViewModel();
                ArrayList videoItems = viewModel.projectItems;
                ArrayList selectedItems = new ArrayList<>();
                for (Object o : videoItems) {
                    VideoItem item = (VideoItem) o;
                    ProjectKind kind = item.getType();
                    // Keeps only PROJECT or LATEST_PROJECT items that are selected. Any other kind
                    // is skipped even when selected.
                    if (kind != ProjectKind.PROJECT && kind != ProjectKind.LATEST_PROJECT || !item.isSelected) {
                        continue;
                    }
                    selectedItems.add(o);
                }
                m_2.l0("ve_1_3_5_home_proj_del", new DeletedCountEventLogger(selectedItems));
                // The ids list starts with the capacity of selectedItems' size, with 10 used when
                // the argument is not a Collection.
                ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                for (VideoItem item : (ArrayList<VideoItem>) selectedItems) {
                    ids.add(item.getId());
                }
                VideoIdFilter filter = new VideoIdFilter(ids);
                // Removes from projectItems each item picked out by a VideoIdFilter over the
                // collected ids.
                videoItems.removeIf(new SwitchPredicate(25, filter));
                viewModel.notifyProjectsChanged();
                // The removed items themselves, not their ids, go to the background record task.
                // The UI list has already changed.
                ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel), Dispatchers.getIO(), new VideoHistoryRecordTask(selectedItems, null), 2);
                fragment.setSelectionMode(false);
                dialogInterface.dismiss();
                return;
            }
            default:
                // The target, dialog and button index are passed unchanged to x_2.a.
                x_2.a((x_2) this.target, dialogInterface, which);
                return;
        }
    }
}
