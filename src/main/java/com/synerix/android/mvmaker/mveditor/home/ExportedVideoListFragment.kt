/*
 * Home-screen fragment that lists exported videos in a RecyclerView, fed from the view model's
 * videoItems LiveData, with a selection mode and media-store scans for the listed files.
 * onCreateView must run first, since onViewCreated and refreshVisibleItems read the binding it
 * sets. setSelectionMode changes isSelecting and the back callback together, launches a coroutine
 * carrying the new mode to the view model, and rebinds rows through refreshVisibleItems. If no row
 * is laid out yet, refreshVisibleItems sets needsRefresh and onResume tries again. The four
 * activity-result launchers are registered and released as a set.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PreviewListBinding
import app.project.ProjectKind
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.MultiTypeListAdapter
import com.synerix.android.mvmaker.mveditor.storage.MediaHandler
import com.synerix.android.mvmaker.mveditor.storage.MediaScanListener
import com.synerix.android.mvmaker.mveditor.storage.RenameMediaFile
import com.synerix.android.mvmaker.mveditor.template.swap.SpeedyLinearLayoutManager
import com.vidma.editor.R
import coroutines.ErrorReporter
import java.io.File
import kotlin.jvm.internal.Ref

class ExportedVideoListFragment : HomeFragmentBase() {
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher2: ActivityResultLauncher<Intent>? = null
    @JvmField var videoPickerLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    @JvmField var mediaPickerLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * The Activity Result API only accepts registration before the fragment is STARTED. The number
     * given to each HomeFragmentResultCallback (0 to 3) tells the four launchers' results apart.
     * The first two launchers take an IntentSenderRequest and the last two a plain Intent.
     */
    override fun registerActivityResultLaunchers() {
        super.registerActivityResultLaunchers()
        mediaPickerLauncher = registerForActivityResult(
            d.e_2(),
            HomeFragmentResultCallback(this,0)
        )
        videoPickerLauncher = registerForActivityResult(
            d.e_2(),
            HomeFragmentResultCallback(this,1)
        )

        permissionLauncher2 = registerForActivityResult(
            d.d_2(),
            HomeFragmentResultCallback(this,2)
        )

        settingsLauncher = registerForActivityResult(
            d.d_2(),
            HomeFragmentResultCallback(this,3)
        )
    }

    /**
     * Each launcher is unregistered and its field cleared, so later ?. calls on it do nothing.
     */
    override fun releaseLaunchers() {
        super.releaseLaunchers()
        mediaPickerLauncher?.unregister()
        mediaPickerLauncher = null

        videoPickerLauncher?.unregister()
        videoPickerLauncher = null

        permissionLauncher2?.unregister()
        permissionLauncher2 = null

        settingsLauncher?.unregister()
        settingsLauncher = null
    }

     var onRetryAction: (() -> Unit)? = null
     var onSettingsAction: (() -> Unit)? = null

    /**
     * Scans the videos' thumb paths with the media scanner and reports through a callback bound to
     * this fragment and the whole list; without an activity, or with an empty list, nothing
     * happens.
     */
    fun scanVideosIntoMediaStore(exportedVideos: List<VideoItem>) {
        // API 30+ scans every path at once, older versions start with the first item
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val context = activity ?: return
            if (exportedVideos.isEmpty()) return
            val paths = exportedVideos
                .mapNotNull { it.thumb?.takeIf { path -> path.isNotBlank() } }
            val callback = FileOperationCallback(0,this,exportedVideos)
            paths.takeIf(List<*>::isNotEmpty)
                ?.run {
                    // The IntRef starts at the path count (3 for three paths) and goes by
                    // reference, with the two empty lists, to MediaScanListener, so every scan
                    // callback sees the same counter and lists.
                    val numCompleted = Ref.IntRef()
                    numCompleted.element = size
                    val completedUris = arrayListOf<Uri>()
                    val scannedPaths = arrayListOf<String>()
                    MediaScannerConnection.scanFile(
                        context, toTypedArray(), null,
                        MediaScanListener(completedUris, scannedPaths, numCompleted, context, callback)
                    )
                }
        } else {
            val context = activity ?: return
            if (exportedVideos.isEmpty()) return

            // Only the first item is scanned here and the rest go to ProjectFileCallback: [a, b,
            // c] scans a now and passes sublist [b, c]. subList is a view of the caller's list,
            // not a copy.
            val itemToUpdate = exportedVideos[0]
            val sublist = if (exportedVideos.size > 1) exportedVideos.subList(1, exportedVideos.size) else emptyList()

            val completionCallback = ProjectFileCallback(this,exportedVideos,itemToUpdate,sublist)

            // A null thumb on the first item ends the whole pass, and the remaining items are not
            // scanned either.
            val filepath = itemToUpdate.thumb ?: return
            val filepathUri = Uri.fromFile(File(filepath))

            MediaHandler.scanUri(context, filepathUri, completionCallback)
        }
    }

    /** Deletes the exported videos' files (scan to their media URIs, then delete) and updates the list. */
    fun deleteVideoItems(items: List<VideoItem>) = scanVideosIntoMediaStore(items)

    /**
     * Set in onViewCreated; until then it is null and the adapter?. calls do nothing.
     */
    @JvmField var adapter: MultiTypeListAdapter? = null

    @JvmField
    var isSelecting = false

    /**
     * Enabled only while isSelecting is true; setSelectionMode keeps the two in step.
     */
    val backCallback = androidx.activity.ScreenBackCallback(this,16,0)

    /**
     * Calls with an unchanged mode return at once. Entering selection requires at least one
     * EXPORTED item in the adapter's current list, and with no such item nothing changes; leaving
     * selection has no such check.
     */
    fun setSelectionMode(selecting: Boolean) {
        if (isSelecting == selecting) {
            return
        }
        if (selecting) {
            val itemsToDelete = adapter?.currentList
                ?.find {  (it as VideoItem).type == ProjectKind.EXPORTED }
            if (itemsToDelete == null) {
                return
            }
        }
        backCallback.isEnabled = selecting
        isSelecting = selecting
        ErrorReporter.launch(
            com.bumptech.glide.c_2.Z(homeViewModel),
            null,
            CollectEditStateContinuation(homeViewModel, selecting, null),
            3
        )
        refreshVisibleItems()
    }

    /**
     * Marks a refresh that could not run because no row was laid out; each refresh that finds
     * visible positions clears it.
     */
    var needsRefresh = false

     /**
      * Rebinds rows with a Unit payload, so RecyclerView gives the holders a partial update
      * instead of a full rebind.
      */
     fun refreshVisibleItems() {
        val linearLayoutManager =
            binding.rvItems.layoutManager as? LinearLayoutManager ?: return

        val firstVisibleItemPosition =
            linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            linearLayoutManager.findLastVisibleItemPosition()


        // Layout not ready yet; retried from onResume
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) {
            needsRefresh = true
            return
        }


        // Cleared before notifying, so a later onResume does not repeat a refresh that already
        // ran.
        needsRefresh = false


        val startIndex = 0
        if (lastVisibleItemPosition < firstVisibleItemPosition) {
            return
        }

        // The range starts at index 0 and covers every item: with 10 items, positions 0 to 9 are
        // notified.
        adapter?.notifyItemRangeChanged(startIndex, adapter!!.itemCount, Unit)
    }


    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PreviewListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_exported_video_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = SpeedyLinearLayoutManager(1)
        binding.rvItems.layoutManager = layoutManager
        binding.rvItems.addItemDecoration(HomeListItemDecoration(0))
        adapter = MultiTypeListAdapter(this)
        binding.rvItems.adapter = adapter
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed,
        // even if the fragment itself lives on.
        val liveData = homeViewModel.videoItems
        val observer = CallbackWrapper(1, ListUpdateLambda(this))
        liveData.observe(viewLifecycleOwner, observer)
        ErrorReporter.launch(
            kotlinx.coroutines.f0_2.i(this),
            null,
            CollectStateCoroutine(this, null),
            3
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs only if an earlier refresh found no laid-out rows.
        if (needsRefresh) {
            refreshVisibleItems()
        }
    }

     companion object {
         const val INITIAL_VALUE = 0

             /**
              * Renames one exported video's file to fileName. The extension, parent folder and
              * activity are given to a VideoFileOperationCallback, and without an activity or a
              * thumb path nothing happens.
              */
             @JvmStatic
             fun saveVideoToGallery(
                 fragment: ExportedVideoListFragment,
                 selectedItem: VideoItem,
                 fileName: String
             ) {
                 val context = fragment.activity ?: return
                 val videoFilePath = selectedItem.thumb ?: return
                 val fullFilePath = File(videoFilePath)
                 // For "/x/y/clip.mp4" this gives ".mp4" and the parent "/x/y".
                 val fileExtension = ".${fullFilePath.extension}"
                 val filePathString = fullFilePath.parent
                 val fileUri = Uri.fromFile(fullFilePath)

                 val callback = VideoFileOperationCallback(
                     fragment, selectedItem, fileName,
                     filePathString, fileExtension, context
                 )

                 // A file: URI is handled by RenameMediaFile on Dispatchers.IO; any other URI goes
                 // to MediaHandler.scanUriWithPath with the same callback.
                 if (URLUtil.isFileUrl(fileUri.toString())) {
                     ErrorReporter.launch(
                         kotlinx.coroutines.f0_2.i(context),
                         kotlinx.coroutines.Dispatchers.IO,
                         RenameMediaFile(context, fileUri, callback, fileName, null),
                         2
                     )
                 } else {
                     MediaHandler.scanUriWithPath(context, fileUri, fileName, callback)
                 }
             }
         }
     }
