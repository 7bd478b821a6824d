/*
 * Routes clicks from several editor lists and one dialog through a single View.OnClickListener,
 * with the type field choosing the branch and the four untyped slots cast to the objects that
 * branch expects. Callers must therefore pass arguments in the order the chosen branch casts them.
 * The background, filter and transition branches share one pattern: check whether the asset is on
 * disk, apply it if so, and otherwise record a pending selection, attach a lifecycle-bound
 * observer to its progress LiveData and start a download on Dispatchers.IO. The other branches
 * update selection state in an adapter or fragment, refresh the affected rows and pass the result
 * to a listener, or copy text to the clipboard.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import asset.AssetState
import app.color.GradientColor
import com.synerix.android.lib.log.FileLogger
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.MultiTypeAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.DownloadBackgroundJob
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterEffectAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterEventOwnerLambda
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxDownloadStateLambda
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionItemProgressListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionDownloadJob
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.EntranceEventBundleSetter
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchAudioAdapter
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerItemSelectListener
import com.synerix.android.mvmaker.mveditor.edit.stick.view.RecentHistoryContainer
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.LanguageSelectFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.SttLanguage
import com.synerix.android.mvmaker.mveditor.export.CompileProjectFragment
import com.synerix.android.vfx.vfx.archive.ArchiveFetchCoroutine
import com.synerix.android.vfx.vfx.archive.updateState
import com.google.common.base.m_2
import com.vidma.editor.R
import coroutine.CoroutineLauncher as ScopeLauncher
import app.databinding.EditDialogBinding as DialogItemBinding
import app.databinding.AmplifyItemBinding3 as ItemAudioBinding
import app.databinding.ItemBackgroundStyleBinding as ItemBackgroundBinding
import app.databinding.FilterItemBinding as ItemFilterBinding
import app.databinding.IconTextBinding as ItemLanguageBinding
import app.databinding.AmplifyItemBinding as ItemSearchAudioBinding
import app.databinding.ImageTextBinding2 as ItemTransitionNoneBinding
import holder.BindingHolder
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.Dispatchers
import logging.LogConfig
import selection.PendingSelection
import app.sticker.StickerInfoBean as StickerItem
import app.sticker.GiphyBean as StickerResource
import app.sticker3.StickerListAdapter as RecentStickerAdapter
import app.sticker3.StickerDrawableViewHolder as StickerViewHolder
import app.sticker2.CustomSticker as StickerRecord
import storage.StorageDirs
import ui.KeyboardUtils as KeyboardUtil
import java.io.File

/**
 * Click listener shared by several list items; [type] selects which item's behaviour runs.
 */
class MultiClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * Builds a type 3 (transition) listener by putting holder, binding, adapter and archive into
     * first through fourth, the order the type 3 branch casts them back.
     */
    constructor(
        holder: BindingHolder,
        adapter: TransitionAdapter,
        item: TransitionArchive,
        binding: ViewDataBinding
    ) : this(holder, binding, adapter, item, 3)

    /**
     * Every branch casts first..fourth without checks, so a slot holding the wrong class fails
     * here at click time. The view argument is read only by the two audio branches, which require
     * it to be non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Only 0 through 7 have their own branch; any other value, such as 8 or -1, falls to the
        // clipboard-copy branch.
        when (type) {
            0 -> {
                val holder = first as BindingHolder
                val binding = second as ViewDataBinding
                val archive = third as BackgroundArchive
                val adapter = fourth as BackgroundAdapter
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is not
                // bound to an adapter row, and then the whole click is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    // Only rows bound with the background style layout go through the file check;
                    // rows with any other binding are applied straight away.
                    if (binding is ItemBackgroundBinding) {
                        val bean = archive.bean
                        // Beans whose type is 4 are the only ones checked for a local file; every
                        // other type is applied at once.
                        if (bean.type == 4) {
                            if (LogConfig.isLoggable(3)) {
                                val msg = "isAssetsExist() fragmentPath : " + (archive.bean.localPath as String?)
                                Log.d("BackgroundArchive", msg)
                                if (LogConfig.fileLogEnabled) {
                                    FileLogger.log("BackgroundArchive", msg)
                                }
                            }
                            // A null localPath leaves file null, which the check below treats like
                            // a missing file and sends to the download path.
                            val fragmentPath = archive.bean.localPath as String?
                            val file = if (fragmentPath != null) File(fragmentPath) else null
                            // a missing or near-empty file means the resource still has to be downloaded
                            if ((file == null || !file.exists() || file.length() <= 32L)) {
                                // The pending selection remembers which row was clicked last. If
                                // row 3 is clicked and then row 5 before row 3 finishes, the
                                // pending position becomes 5, so row 3 reaching 100 only redraws
                                // row 3 and is not applied.
                                adapter.pendingSelection = PendingSelection(adapter, archive, pos)
                                // Dropping earlier observers for this owner first keeps repeated
                                // clicks from stacking several observers on the same LiveData,
                                // each of which would redraw and apply again.
                                archive.liveData.removeObservers(adapter.lifecycleOwner)
                                archive.liveData.observe(
                                    adapter.lifecycleOwner,
                                    FunctionObserver(12) { progress: Int? ->
                                        if ((binding as ItemBackgroundBinding).item == archive) {
                                            // Passing Unit as payload makes the adapter receive a
                                            // non-empty payload list for this row on every
                                            // progress value.
                                            adapter.notifyItemChanged(pos, Unit)
                                            // The background is applied only when progress reaches
                                            // exactly 100 and this row is still the pending one;
                                            // lower values only redraw the row.
                                            if (progress != null && progress == 100) {
                                                val pending = adapter.pendingSelection
                                                if (pending != null && pos == pending.position) {
                                                    adapter.applyBackground(pos, archive.bean)
                                                }
                                            }
                                        }
                                    }
                                )
                                val scope = f0_2.i(adapter.lifecycleOwner)
                                // While the archive is already preparing, no second download is
                                // launched, but the observer registered above still receives that
                                // download's progress.
                                if (archive.isPreparing()) {
                                    if (LogConfig.isLoggable(3)) {
                                        Log.d("BackgroundArchive", "checkLoadVfx():  isPreparing ->  return")
                                        if (LogConfig.fileLogEnabled) {
                                            FileLogger.log("BackgroundArchive", "checkLoadVfx():  isPreparing ->  return")
                                        }
                                    }
                                } else {
                                    if (LogConfig.isLoggable(3)) {
                                        Log.d("BackgroundArchive", "checkLoadVfx() start")
                                        if (LogConfig.fileLogEnabled) {
                                            FileLogger.log("BackgroundArchive", "checkLoadVfx() start")
                                        }
                                    }
                                    // Without a download URL, or below without a download
                                    // directory, nothing is launched and the pending selection
                                    // stays set with no download behind it.
                                    val remotePath = archive.bean.downloadUrl as String?
                                    if (remotePath != null) {
                                        val dir = StorageDirs.getDownloadDir(null, 3)
                                        if (dir != null) {
                                            // The job runs in a scope tied to the adapter's
                                            // lifecycle owner and on Dispatchers.IO, so file work
                                            // stays off the main thread.
                                            ScopeLauncher.launch(
                                                scope,
                                                Dispatchers.IO,
                                                DownloadBackgroundJob(archive, dir, remotePath, null),
                                                2
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A file longer than 32 bytes counts as already downloaded, so the
                                // background is applied without any download.
                                adapter.applyBackground(pos, archive.bean)
                            }
                        } else {
                            adapter.applyBackground(pos, bean)
                        }
                    } else {
                        adapter.applyBackground(pos, archive.bean)
                    }
                    // The highlight moves to the clicked row on every path, including one that
                    // only started a download. Example: selected 2, click 5 gives a redraw of 2,
                    // selectedPosition 5, then a redraw of 5; clicking 5 again redraws nothing.
                    val selected = adapter.selectedPosition
                    if (selected != pos) {
                        adapter.notifyItemChanged(selected, Unit)
                        adapter.selectedPosition = pos
                        adapter.notifyItemChanged(pos, Unit)
                    }
                }
            }

            // Filter branch; the slots are holder, adapter, item state and row binding.
            1 -> {
                val holder = first as BindingHolder
                val adapter = second as FilterEffectAdapter
                val state = third as FilterItemState
                val binding = fourth as ItemFilterBinding
                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    val item = state.item
                    val category = item.category.name
                    // The key joins category and item name with an underscore, e.g. category RETRO
                    // and name Film give RETRO_Film. Set.add returns false for a key already
                    // present, so the call inside the if runs only the first time each key is
                    // clicked.
                    val filterKey = StringBuilder(category + '_').append(item.name).toString()
                    if (adapter.appliedKeys.add(filterKey)) {
                        m_2.l0("ve_3_1_filter_res_try", FilterEventOwnerLambda(category, filterKey, adapter))
                    }
                    val archive = state.archive
                    // An archive that is extracted or READY is selected at once; all others go to
                    // the download check.
                    if (!archive.isExtracted && archive.state != AssetState.READY) {
                        // This branch runs only while the state is still below DOWNLOAD. Clicks on
                        // an archive at DOWNLOAD or later that is not yet ready do nothing.
                        if (state.archive.state < AssetState.DOWNLOAD && state.archive.state < AssetState.DOWNLOAD) {
                            // Holds the item and position of the filter to select once its
                            // download finishes.
                            adapter.pendingFilter = GradientColor(adapter, state.item, pos)
                            // Same remove-then-observe order as the background branch, so each
                            // archive has only one state observer for this owner.
                            state.archive.stateLiveData.removeObservers(adapter.lifecycleOwner)
                            state.archive.stateLiveData.observe(
                                adapter.lifecycleOwner,
                                FunctionObserver(
                                    15,
                                    VfxDownloadStateLambda(
                                        adapter,
                                        pos,
                                        state,
                                        binding
                                    )
                                )
                            )
                            val fetchArchive = state.archive
                            val scope = f0_2.i(adapter.lifecycleOwner)
                            // isFetching guards against a second fetch coroutine for the same
                            // archive.
                            if (!fetchArchive.isFetching()) {
                                ScopeLauncher.launch(scope, Dispatchers.IO, ArchiveFetchCoroutine(fetchArchive, null), 2)
                            }
                            // Moving the state to DOWNLOAD here, with notify set, makes further
                            // clicks fail the check above until the state changes again.
                            state.archive.updateState(AssetState.DOWNLOAD, notify = true)
                            // Redraws the row at the index of this state in the adapter's current
                            // list, not the holder position captured earlier.
                            adapter.notifyItemChanged(adapter.currentList.indexOf(state))
                        }
                    } else {
                        // Already available, so the filter is selected directly.
                        adapter.selectFilter(state)
                    }
                }
            }

            // Dialog confirm branch; the slots are context, dialog binding, dialog and a callback
            // that receives the edit text.
            2 -> {
                val context = first as Context
                val binding = second as DialogItemBinding
                val dialog = third as Dialog
                val listener = fourth as (EditText) -> Unit
                val editText = binding.fdEditorView
                // runCatching swallows anything the callback throws, so the keyboard is hidden and
                // the dialog dismissed even when the callback fails.
                runCatching {
                    listener(editText)
                }
                KeyboardUtil.hideKeyboard(context, editText)
                dialog.dismiss()
            }

            // Transition branch; the slots follow the secondary constructor's order.
            3 -> {
                val holder = first as BindingHolder
                val adapter = third as TransitionAdapter
                val archive = fourth as TransitionArchive
                val binding = second as ViewDataBinding
                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    val transitionInfo = archive.transitionInfo
                    val ids = adapter.exposedIds
                    // exposedIds.add returns false for an id already present, so the event bundle
                    // is built and sent once per transition id. VIP users also get a second event
                    // with the same bundle.
                    if (ids.add(transitionInfo.transitionId)) {
                        val bundle = Bundle()
                        bundle.putString("type", transitionInfo.categoryId)
                        coil.fetch.d_2.v(transitionInfo.categoryId, "_", transitionInfo.name, bundle, "id")
                        // is_vip is yes or no depending on AppSettings.isVip at click time.
                        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                        m_2.k0("ve_3_11_transition_res_try", bundle)
                        if (AppSettings.isVip()) {
                            m_2.k0("ve_3_11_vip_transition_res_try", bundle)
                        }
                    }
                    // Rows with the none layout are always selectable and clear any pending
                    // download selection.
                    if (binding is ItemTransitionNoneBinding) {
                        adapter.pendingSelection = null
                        adapter.setSelectedItem(archive, pos)
                    } else {
                        if (LogConfig.isLoggable(3)) {
                            val msg = "isAssetsExist() resDir : " + archive.transitionInfo.resDir
                            Log.d("TransitionArchive", msg)
                            if (LogConfig.fileLogEnabled) {
                                FileLogger.log("TransitionArchive", msg)
                            }
                        }
                        // A download is started only when the transition is not bundled, the zip
                        // is missing or at most 32 bytes, and resDir does not exist. For example,
                        // a deleted zip with resDir still present is selected directly.
                        val zipFile = File(archive.transitionInfo.fragmentPath)
                        val isAssetsExist = File(archive.transitionInfo.resDir).exists()
                        if (!archive.transitionInfo.isAssets
                            && (!zipFile.exists() || zipFile.length() <= 32L)
                            && !isAssetsExist
                        ) {
                            // As in the background branch, the pending selection ties a later
                            // download completion to the last clicked row.
                            adapter.pendingSelection = PendingSelection(adapter, archive, pos)
                            // Clears earlier observers for this owner so repeated clicks leave one
                            // progress listener on the archive.
                            archive.stateLiveData.removeObservers(adapter.lifecycleOwner)
                            archive.stateLiveData.observe(
                                adapter.lifecycleOwner,
                                FunctionObserver(
                                    20,
                                    TransitionItemProgressListener(
                                        binding,
                                        archive,
                                        adapter,
                                        pos
                                    )
                                )
                            )
                            val scope = f0_2.i(adapter.lifecycleOwner)
                            // When preparation is already running, only the observer is added and
                            // no new download starts.
                            if (archive.isPreparing()) {
                                if (LogConfig.isLoggable(3)) {
                                    Log.d("TransitionArchive", "checkLoadVfx():  isPreparing ->  return")
                                    if (LogConfig.fileLogEnabled) {
                                        FileLogger.log("TransitionArchive", "checkLoadVfx():  isPreparing ->  return")
                                    }
                                }
                            } else {
                                if (LogConfig.isLoggable(3)) {
                                    Log.d("TransitionArchive", "checkLoadVfx() start")
                                    if (LogConfig.fileLogEnabled) {
                                        FileLogger.log("TransitionArchive", "checkLoadVfx() start")
                                    }
                                }
                                // A null remote path or a null download directory leaves the
                                // pending selection set with no download started.
                                val remotePath = archive.transitionInfo.resRemotePath
                                if (remotePath != null) {
                                    val dir = StorageDirs.getDownloadDir(null, 3)
                                    if (dir != null) {
                                        ScopeLauncher.launch(
                                            scope,
                                            Dispatchers.IO,
                                            TransitionDownloadJob(archive, dir, remotePath, null),
                                            2
                                        )
                                    }
                                }
                            }
                        } else {
                            // Assets are present, so any earlier pending selection is dropped and
                            // this transition is selected immediately.
                            adapter.pendingSelection = null
                            adapter.setSelectedItem(archive, pos)
                        }
                    }
                }
            }

            // Local audio list branch; the slots are holder, row binding, adapter and audio item.
            4 -> {
                val holder = first as RecyclerView.ViewHolder
                val binding = second as ItemAudioBinding
                val adapter = third as AudioListAdapter
                val item = fourth as AudioItemComponent
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    // view!! makes this branch require a non-null clicked view; the keyboard is
                    // hidden before either mode is handled.
                    KeyboardUtil.hideKeyboard(binding.root.context, view!!)
                    //音乐多选模式
                    if (adapter.isSelectMode) {
                        // The new mark is the inverse of the image's current selected state, and
                        // view and item are set to the same value so they stay in step.
                        val marked = !binding.imageView.isSelected
                        binding.imageView.isSelected = marked
                        item.marked = marked
                        val musicFragment = adapter.musicFragment
                        if (musicFragment != null) {
                            // The count is rebuilt from the whole current list on each toggle, and
                            // each entry is cast to AudioItemComponent. For example, three marked
                            // items give 3.
                            val markedItems = adapter.currentList.filter { (it as AudioItemComponent).marked }
                            musicFragment.updateSelectedCount(markedItems.size)
                        }
                    } else {
                        // Outside multi-select mode the adapter handles single selection and
                        // playback state.
                        adapter.selectItem(item, position)
                    }
                }
            }

            // Search result audio branch, same slot layout as the audio list but with the search
            // adapter.
            5 -> {
                val holder = first as RecyclerView.ViewHolder
                val binding = second as ItemSearchAudioBinding
                val adapter = third as SearchAudioAdapter
                val item = fourth as AudioItemComponent
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    KeyboardUtil.hideKeyboard(binding.root.context, view!!)
                    // isSelected is true only when the clicked row is the row of the view model's
                    // current selection; with no selection the position does not match any row.
                    val selectedPosition = adapter.findItemPosition(adapter.previewViewModel.selectedItem)
                    val isSelected = selectedPosition == position

                    if (!isSelected) {
                        if (item.isFavorite()) {
                            item.removeFavorite()
                        }
                        if (selectedPosition >= 0) {
                            adapter.notifyItemChanged(selectedPosition, Unit)
                        }
                        if (!item.audio.copyrightText.isBlank()) {
                            m_2.l0(
                                "ve_4_10_music_copyright_show",
                                EntranceEventBundleSetter.ENTRANCE_EVENT_ALT
                            )
                        }
                        adapter.notifyItemChanged(position, Unit)
                    }
                    // The callback runs on every click, with isSelected telling it whether the row
                    // was already selected. Example: selected 4 and click 4 gives no redraws and
                    // onMusicSelected(item, true).
                    val listener = adapter.listener
                    if (listener != null) {
                        (listener as MultiFragmentCallback).onMusicSelected(item, isSelected)
                    }
                }
            }

            // Recent sticker history branch; the slots are holder, adapter, stored sticker record
            // and container.
            6 -> {
                val holder = first as StickerViewHolder
                val adapter = second as RecentStickerAdapter
                val item = third as StickerRecord
                val container = fourth as RecentHistoryContainer
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    // The old and new rows are only marked for rebind here. The rebind happens on
                    // the next layout pass, after selectedPosition below is updated, so both rows
                    // draw the new selection.
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.notifyItemChanged(position)
                    adapter.selectedPosition = position
                    // The record is converted into the HISTORY sticker form; a null image path or
                    // md5 becomes an empty string, and the same path fills both image fields.
                    val stickerItem = StickerItem(
                        "HISTORY",
                        StickerResource(
                            item.mediaId,
                            item.originImagePath.orEmpty(),
                            item.originImagePath.orEmpty(),
                            item.templateWidth,
                            item.md5.orEmpty(),
                            item.templateHeight,
                            item.isVipResource
                        )
                    )
                    // With no listener on the container, the selection is shown but not reported.
                    val listener = container.stickerViewListener
                    if (listener != null) {
                        (listener as StickerItemSelectListener).onItemSelected(
                            stickerItem,
                            "RecentHistoryContainer"
                        )
                    }
                }
            }

            // Language picker branch; it has no position check and uses the fragment's field as
            // the single source of the current choice.
            7 -> {
                val fragment = first as LanguageSelectFragment
                val language = second as SttLanguage
                val adapter = third as MultiTypeAdapter
                val binding = fourth as ItemLanguageBinding
                val oldSelected = fragment.selectedLanguage
                fragment.selectedLanguage = language
                // adapter.data is cast to an array of languages; when the old choice is not found
                // (index -1), no old row is redrawn.
                val indexOf = (adapter.data as Array<SttLanguage>).indexOf(oldSelected)
                if (indexOf >= 0) {
                    adapter.notifyItemChanged(indexOf, Unit)
                }
                // The clicked row's icon is marked selected directly rather than through a rebind.
                binding.iconImage.setSelected(true)
            }

            else -> {
                // Clipboard branch: context, media info adapter, compile fragment and the list
                // whose size is reported.
                val context = first as Context
                val adapter = second as MediaInfoAdapter
                val fragment = third as CompileProjectFragment
                val audioInfoList = fourth as ArrayList<*>
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mConfirmText = StringBuilder()
                // Each item adds three lines, name, artist and link, each ending in a newline. Two
                // items give six lines and six newlines before trimming.
                for (entry in adapter.items) {
                    val info = entry as MediaInfo
                    mConfirmText.append(context.getString(R.string.vidma_music_name, info.name))
                    mConfirmText.append("\n")
                    mConfirmText.append(
                        context.getString(
                            R.string.vidma_music_artist,
                            info.artist
                        )
                    )
                    mConfirmText.append("\n")
                    mConfirmText.append(
                        context.getString(
                            R.string.vidma_music_Link,
                            info.extraInfo
                        )
                    )
                    mConfirmText.append("\n")
                }
                // Only the final newline is removed, so two items leave five separators; with no
                // items the clip text is empty.
                val clipData = ClipData.newPlainText("vidma_music", mConfirmText.removeSuffix("\n").toString())
                clipboard.setPrimaryClip(clipData)
                val message = context.getString(R.string.vidma_copy_successful)
                app.shared.j_2.C(context, message)
                // The reported count is the size of the list in the fourth slot, not the number of
                // adapter items copied.
                fragment.reporter.reportCopied(audioInfoList.size)
            }
        }
    }

}
