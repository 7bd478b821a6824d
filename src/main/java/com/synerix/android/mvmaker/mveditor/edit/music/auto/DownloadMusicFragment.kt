/*
 * Shows a full-screen dialog that cannot be cancelled and downloads one music file from the URL in
 * its arguments to the file path in its arguments. onViewCreated registers DownloadStatusHandler
 * on downloadState, sets the text to 0 percent and starts downloadAudio on the IO dispatcher.
 * downloadAudio posts every state the download flow emits into downloadState, so the handler
 * reacts on the main thread. A missing argument, an error or a cancellation closes the dialog.
 * binding is set in onCreateView, so updateLoadingText and the click listener depend on that call
 * coming first.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadIdle
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.download
import com.vidma.editor.R
import app.databinding.FragmentDownloadMusicBinding as TwoTextBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.isLoggable
import logging.logE
import logging.logToFile
import ui.setSingleClickListener
import util.recordException
import java.io.File
import java.util.concurrent.CancellationException

class DownloadMusicFragment : FullScreenDialogFragment() {

    /**
     * Scoped to the hosting activity, so this dialog gets the same SearchAutoMusicViewModel
     * instance as any other fragment of that activity that asks for it this way.
     */
    val viewModel by viewModels<SearchAutoMusicViewModel>({ requireActivity() })

    private lateinit var binding: TwoTextBinding

    /**
     * Starts idle, and only the collector in downloadAudio changes it, through postValue.
     */
    private val downloadState = MutableLiveData<DownloadState>(DownloadIdle.INSTANCE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<TwoTextBinding>(inflater, R.layout.fragment_download_music, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // Back presses and outside taps no longer close the dialog, so only tvCancel or the
        // handler's outcome does.
        dialog?.setCancelable(false)

        // Progress changes the text; success adds the music and failure tells so, both closing.
        downloadState.observe(viewLifecycleOwner, DownloadStatusHandler(this))

        updateLoadingText(0)
        // Runs in the fragment's lifecycleScope, so this job ends when the fragment is destroyed,
        // and a CancellationException thrown from the collect reaches the catch below.
        lifecycleScope.launch(Dispatchers.IO) {
            downloadAudio()
        }

        // Dismissing removes the fragment, which ends its lifecycleScope and with it the running
        // download.
        binding.tvCancel.setSingleClickListener { dismissAllowingStateLoss() }
    }

    /** Fetches the picked music (downloadAudio). */
    suspend fun loadMusic() = downloadAudio()

    suspend fun downloadAudio() {
        val url = arguments?.getString("music_download_url")
        val filePath = arguments?.getString("music_file_path")
        // Both arguments are required, and if either is null or blank the dialog closes without
        // downloading or changing downloadState.
        if (url.isNullOrBlank() || filePath.isNullOrBlank()) {
            dismissAllowingStateLoss()
            return
        }
        try {
            val staticFile = File(filePath)
            // The file is created empty when absent, and the result is only logged, so a false
            // result does not stop the download.
            if (!staticFile.exists()) {
                val result = staticFile.createNewFile()
                if (isLoggable(4)) {
                    val message = "method->downloadAudio createNewFile filePath: $filePath result: $result"
                    Log.i("DownloadMusicFragment", message)
                    if (logToFile) {
                        LogHelper.log("DownloadMusicFragment", message)
                    }
                }
            }
            // Collected off the main thread, so the state is posted to the observer
            download(staticFile, url).collect {
                downloadState.postValue(it)
            }
        } catch (e: Throwable) {
            // Both branches wait until the fragment is resumed before dismissing, so a failure
            // while paused closes the dialog only once the screen is back, and only errors that
            // are not cancellations are recorded.
            if (e !is CancellationException) {
                lifecycleScope.launchWhenResumed {
                    dismissAllowingStateLoss()
                }
                recordException(e)
            } else {
                lifecycleScope.launchWhenResumed {
                    dismissAllowingStateLoss()
                }
            }
            // Runs for every throwable, cancellation included.
            logE("DownloadMusicFragment") { "method->downloadAudio exception: ${e.message}" }
        }
    }

    /**
     * Formats the loading string with the percent, for example 0 before any progress arrives, and
     * writes to binding, so it needs onCreateView to have run and must be called on the main
     * thread.
     */
    fun updateLoadingText(percent: Int) {
        val text = resources.getString(R.string.vidma_loading_audio, percent)
        binding.tvLoading.text = text
    }
}
