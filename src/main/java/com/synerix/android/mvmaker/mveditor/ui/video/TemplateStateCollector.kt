/*
 * Turns values from the activity's flows into UI actions, with type choosing how each value is
 * cast and handled. Type 0 confirms or drops the media left by a preview, 1 handles home actions
 * such as text to image, 2 handles material events, 3 switches stock tabs, and any other code
 * handles album UI events. Every branch casts the value unchecked, so a value of the wrong kind
 * throws on the first emission. The branches share albumViewModel.mediaInfo: a preview event
 * stores the media there, and the type 0 branch reads and clears it.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.export.preview.MediaPreviewActivity
import com.synerix.android.mvmaker.mveditor.export.preview.MediaWrapper
import com.synerix.android.mvmaker.mveditor.home.AiText2ImageEvent
import com.synerix.android.mvmaker.mveditor.home.HomeAction
import com.synerix.android.mvmaker.mveditor.home.ai.AiText2ImageActivity
import com.synerix.android.mvmaker.mveditor.material.bean.ImageMaterial
import com.synerix.android.mvmaker.mveditor.material.bean.VideoMaterial
import com.synerix.android.mvmaker.mveditor.material.bean.VidmaStockMaterial
import com.synerix.android.mvmaker.mveditor.ui.preview.ImagePreviewFragment
import com.vidma.editor.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util.CommonUtils
import util.KeyboardUtils
import java.util.UUID

/** Collects one of the activity's flows; [type] selects which flow the values come from. */
class TemplateStateCollector(
    val activity: StockMaterialBaseActivity,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            // Type 0 carries whether a selection should follow; false just forgets the media
            // stored by the preview event.
            0 -> {
                val selected = value as Boolean
                if (!selected) {
                    activity.albumViewModel.mediaInfo = null
                } else {
                    val mediaInfo = activity.albumViewModel.mediaInfo
                    if (mediaInfo != null) {
                        // Media that is already selected while no preview is shown becomes a
                        // MediaDeselectedEvent, which the type 2 branch passes to
                        // onStockMediaPreview.
                        if (mediaInfo.selected && !activity.shouldShowPreview()) {
                            activity.albumViewModel.applyEdit(MediaDeselectedEvent(mediaInfo))
                            if (CommonUtils.isLevelEnabled(4)) {
                                Log.i("AlbumActivity", "albumViewModel.selectedMediaEvent media is selected")
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("AlbumActivity", "albumViewModel.selectedMediaEvent media is selected")
                                }
                            }
                        } else if (activity.albumViewModel.isMaxSelected()) {
                            // At the selection limit only a toast is shown, and the media stays
                            // unselected.
                            Toast.makeText(App.instance.appContext(), R.string.vidma_template_media_full_tips, Toast.LENGTH_SHORT).show()
                        } else {
                            val moacValue = StockMaterialBaseActivity.getMediaProviderTag(mediaInfo)
                            val moarValue = StockMaterialBaseActivity.getMediaStockName(mediaInfo)
                            com.google.common.base.m_2.l0(
                                "ve_3_video_page_preview_add",
                                AnimationListObserver(moacValue, moarValue)
                            )
                            // When preview is in use the type 2 branch selects a copy, so this
                            // line is what marks the previewed media itself as selected.
                            mediaInfo.selected = true
                            activity.albumViewModel.applyEdit(SelectMaterialEvent(mediaInfo))
                        }
                    }

                    // Cleared on every true value as well, so a second true emission finds no
                    // media and does nothing.
                    activity.albumViewModel.mediaInfo = null
                }
            }
            1 -> {
                val action = value as HomeAction
                // Text to image opens AiText2ImageActivity with the prompt, the style and
                // finish_in_success set to true, unless the selection is already full.
                if (action is AiText2ImageEvent) {
                    if (activity.albumViewModel.isMaxSelected()) {
                        Toast.makeText(activity, R.string.vidma_template_media_full_tips, Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent(activity, AiText2ImageActivity::class.java)
                            .putExtra("text_prompt", action.textPrompt)
                            .putExtra("style", action.style)
                            .putExtra("finish_in_success", true)
                        activity.textToImageLauncher.a(intent)
                    }
                } else {
                    CommonUtils.logError("AlbumActivity", AiEventLogLambda(action))
                }
            }
            2 -> {
                val materialEvent = value as MaterialEvent
                if (materialEvent is SelectMaterialEvent) {
                    val mediaInfo: MediaInfo
                    // With preview in use the selection is a deep copy with a random id, so the
                    // source object keeps its own id and selected flag.
                    if (activity.shouldShowPreview()) {
                        mediaInfo = materialEvent.mediaInfo.deepCopy()
                        // hashCode gives an Int, so the id stays within the Int range even though
                        // it is stored as a Long.
                        mediaInfo.id = UUID.randomUUID().hashCode().toLong()
                    } else {
                        mediaInfo = materialEvent.mediaInfo
                    }

                    val albumViewModel = activity.albumViewModel
                    val isImageOnlyMode = activity.isImageOnlyMode

                    mediaInfo.selected = true
                    // Image-only mode leaves the selected list alone here and only schedules the
                    // download.
                    if (!isImageOnlyMode) {
                        val selectedMediaList = albumViewModel.selectedMediaList
                        // A fresh mutable copy is edited and published, so the list already held
                        // by selectedMediaList is not changed in place; the contains check stops a
                        // media from being added twice.
                        val list = selectedMediaList.d() as List<MediaInfo>?
                        val selectedList = list?.toMutableList() ?: ArrayList()
                        if (!selectedList.contains(mediaInfo)) {
                            selectedList.add(mediaInfo)
                        }

                        AlbumViewModel.reindexSelection(selectedList)
                        selectedMediaList.i(selectedList)
                    }

                    activity.stockViewModel.scheduleDownload(mediaInfo, false)
                    activity.onStockMediaDownload(mediaInfo)
                } else if (materialEvent is CancelMaterialEvent) {
                    val albumViewModel = activity.albumViewModel
                    // Cancel undoes a select in three steps: remove the media from the view model
                    // (honouring image-only mode), stop its download, then notify the activity.
                    albumViewModel.removeMedia(materialEvent.mediaInfo, activity.isImageOnlyMode)
                    activity.stockViewModel.cancelDownload(materialEvent.mediaInfo)
                    activity.onStockMediaPicked(materialEvent.mediaInfo)
                } else if (materialEvent is PreviewMaterialEvent) {
                    // Stored for the type 0 branch, which selects, deselects or drops this media
                    // on its next value.
                    activity.albumViewModel.mediaInfo = materialEvent.mediaInfo
                    val previewMoacValue = StockMaterialBaseActivity.getMediaProviderTag(materialEvent.mediaInfo)
                    val previewMoarValue = StockMaterialBaseActivity.getMediaStockName(materialEvent.mediaInfo)
                    val stockInfo = materialEvent.mediaInfo.stockInfo
                    // Local media has no stock info: videos open through openPreview in a
                    // coroutine on the activity's lifecycle scope, and images open in the preview
                    // fragment.
                    if (stockInfo == null) {
                        if (materialEvent.mediaInfo.isVideo) {
                            activity.lifecycleScope.launch { openPreview(activity, materialEvent) }
                        } else {
                            activity.showPreviewFragment(materialEvent)
                        }
                    } else if (stockInfo is ImageMaterial) {
                        activity.showPreviewFragment(materialEvent)
                    } else if (stockInfo is VideoMaterial) {
                        val videoPreviewIntent = Intent(activity, MediaPreviewActivity::class.java)
                        val material = materialEvent.mediaInfo.stockInfo as VideoMaterial
                        // A prepared video plays from its local path, otherwise from its remote
                        // URL.
                        val path = if (material.isPrepared()) material.localPath else material.videoUrl
                        val extraInfo = material.extraInfo
                        videoPreviewIntent.putExtra("media_edit_wrapper_params", MediaWrapper(path, extraInfo, 1))
                        activity.mediaPreviewLauncher.a(videoPreviewIntent)
                    } else if (stockInfo is VidmaStockMaterial) {
                        if (materialEvent.mediaInfo.stockInfo is VidmaStockMaterial) {
                            val material = materialEvent.mediaInfo.stockInfo as VidmaStockMaterial
                            // Stock entries in the video folder open the media preview screen with
                            // the cover URL, using extraInfo as the path until the material is
                            // prepared; any other folder is shown as an image.
                            if (material.dirName == "video") {
                                val videoPreviewIntent = Intent(activity, MediaPreviewActivity::class.java)
                                val path = if (material.isPrepared()) material.localPath else material.extraInfo
                                val coverUrl = material.coverUrl
                                videoPreviewIntent.putExtra("media_edit_wrapper_params", MediaWrapper(path, coverUrl, 1))
                                activity.mediaPreviewLauncher.a(videoPreviewIntent)
                            } else {
                                val flContainer = activity.binding.flContainer
                                KeyboardUtils.hideKeyboard(activity, flContainer)
                                val previewMedia = material.toMediaInfo()
                                val transaction = activity.supportFragmentManager.beginTransaction()
                                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                                val fragment: Fragment = ImagePreviewFragment()
                                val bundle = Bundle()
                                bundle.putSerializable("media_info_key", previewMedia)
                                fragment.arguments = bundle
                                transaction.replace(R.id.flContainer, fragment, "preview_image")
                                // The back stack entry lets back return from the preview, and
                                // commitAllowingStateLoss lets the commit go through even after
                                // the activity's state is saved.
                                transaction.addToBackStack("preview_image")
                                transaction.commitAllowingStateLoss()
                            }
                        }
                    } else if (CommonUtils.isLevelEnabled(4)) {
                        Log.i("AlbumActivity", "method->handlePreview")
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("AlbumActivity", "method->handlePreview")
                        }
                    }

                    // Runs for every preview event, whichever branch above ran.
                    com.google.common.base.m_2.l0("ve_3_video_page_preview", EventTypeIdBundle(previewMoacValue, previewMoarValue))
                } else if (materialEvent is MediaDeselectedEvent) {
                    // Deselect events come from the type 0 branch and are handed to
                    // onStockMediaPreview.
                    activity.onStockMediaPreview(materialEvent.mediaInfo)
                }
            }
            3 -> {
                // Type 3 is a pair whose second number picks the tab, 4 for tab 0 and 5 for tab 1,
                // with the first number passed along; for example (2, 5) calls switchToStockTab(1,
                // 2), and other codes are ignored.
                val position = value as Pair<*, *>
                if ((position.second as Number).toInt() == 4) {
                    activity.switchToStockTab(0, (position.first as Number).toInt())
                } else if ((position.second as Number).toInt() == 5) {
                    activity.switchToStockTab(1, (position.first as Number).toInt())
                }
            }
            else -> {
                val event = value as AlbumUiEvent
                if (event is ErrorListEvent) {
                    // Error lists are acted on only while isAlbumTabPending is set, which
                    // ShowErrorMediaAction does before downloading the error media.
                    if (activity.isAlbumTabPending) {
                        activity.onMediaListChanged(event.errorMediaList as List<MediaInfo>)
                    }
                } else if (event == MaterialDownloadStart.INSTANCE) {
                    activity.onAlbumReady()
                }
            }
        }
    }
}
