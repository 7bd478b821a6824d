/*
 * Runs a paged introduction screen whose pages move forward only through goNext, which is called
 * when the player reports the end of a clip. Each step moves the pager and updates the indicator
 * dots. In aiLab mode it then hides the video and shows a still image; otherwise it loads the next
 * bundled video into the lazily created player. On the last page it records that the intro was
 * shown, starts either a purchase activity or the home activity, and finishes the host. aiLab is
 * read in the background in onViewCreated, and it controls both the title text and that routing.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.click.DebouncedClickListener
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity
import com.synerix.android.mvmaker.mveditor.ui.survey.SurveyViewModel
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.t_2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.vidma.editor.R
import common.Utils
import app.databinding.PreviewPagerBinding
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.EditorLog

class IntroduceFragmentV2 : BaseFragment(), Player.Listener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: PreviewPagerBinding
    /**
     * Set once navigation out of the intro has begun, so a later end-of-playback callback does not
     * call goNext again.
     */
    private var introFinished: Boolean = false
    /**
     * Built by PlayerFactory on first access, so any method that touches player, including
     * releasePlayer and onDestroy, creates it if it does not exist yet.
     */
    val player: t_2 by lazy { PlayerFactory(this).invoke() }
    /**
     * Lets releasePlayer run its body at most once, although both onDestroyView and goNext call
     * it.
     */
    private var playerReleased: Boolean = false

    /**
     * When false, non-aiLab steps in goNext only move the pager and the dots.
     */
    var playVideo: Boolean = false
    /**
     * One video resource id per intro page; its size sets the last page index and the dot count.
     */
    val imageResIds by lazy { ResourceIdsProvider.PURCHASE_VIDEOS.invoke() }
    /**
     * Read at pager position minus one in aiLab mode, so page 1 shows the first entry.
     */
    private val aiImageUrls by lazy { ResourceIdsProvider.SCREEN_PAGES.invoke() }
    /**
     * Written by the background job in onViewCreated, so any read before that job finishes sees
     * false.
     */
    var aiLab: Boolean = false
    /**
     * Scoped to the host activity, so it is the same instance the activity's other fragments get.
     */
    val surveyViewModel: SurveyViewModel by activityViewModels()

    // Playback state changed
    override fun onPlaybackStateChanged(playbackState: Int) {
        // The state name is built only when debug-level logging is on, and it is also written to
        // the file log when that is enabled.
        if (EditorLog.isLevelEnabled(3)) {
            val stateString: String = when (playbackState) {
                1 ->
                    "STATE_IDLE"

                2 ->
                    "STATE_BUFFERING"

                3 ->
                    "STATE_READY"

                4 ->
                    "STATE_ENDED"

                else ->
                    "None"
            }
            val message = "method->onPlaybackStateChanged [playbackState = $stateString]"
            Log.d("IntroduceFragmentV2", message)
            if (EditorLog.isFileLogEnabled) {
                LogHelper.log("IntroduceFragmentV2", message)
            }
        }

        // State 4 is the ended state, as the names above show; unless the intro has already
        // finished, the end of a clip moves to the next page.
        if (playbackState == 4) {
            if (!introFinished) {
                goNext()
            }
            val simpleExoPlayer = player as g0_2
            simpleExoPlayer.J(true)
        }
    }

    // Player error
    override fun onPlayerError(error: PlaybackException) {
        // Only ExoPlaybackException errors are logged; any other PlaybackException is ignored.
        if (error !is ExoPlaybackException) return
        EditorLog.e("IntroduceFragmentV2", PlayerErrorMessage(error))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here because onViewCreated and goNext read it without checks.
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_introduce_container_v2, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows any exception, so a failing call skips the rest of the block but
        // does not interrupt destruction.
        runCatching {
            val simplePlayer = this.player as g0_2
            simplePlayer.D(this)
            val basePlayer = this.player as com.google.android.exoplayer2.e_2
            basePlayer.d()
            val player2 = this.player as g0_2
            player2.N()
            val basePlayer2 = this.player as com.google.android.exoplayer2.e_2
            basePlayer2.a()
            val simpleExoPlayer = this.player as g0_2
            simpleExoPlayer.C()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If goNext already released the player, the flag in releasePlayer makes this call return
        // at once.
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swiping is disabled, so pages change only through goNext.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = MultiTypeItemAdapter(this, 9)
        binding.pager.registerOnPageChangeCallback(VipPageChangeCallback(this))
        // Reads the setting off the main thread and stores aiLab on it; the title coroutine waits
        // for this job.
        val aiLabJob = lifecycleScope.launch {
            aiLab = withContext(Dispatchers.Default) { AppSettings.isAiLabEnabled() }
        }
        ViewUtils.loadImage(binding.ivPic, R.drawable.purchase_introduce)
        // Waits for aiLabJob so the title matches the setting: the v2 title when aiLab is true,
        // otherwise the v1 title.
        lifecycleScope.launch {
            aiLabJob.join()
            val text = if (aiLab) getString(R.string.v2_vip_introduce_title) else getString(R.string.v1_vip_introduce_title)
            binding.titleView.text = text
            binding.actionText.text = getText(R.string.vidma_try_for_free)
        }
        lifecycleScope.launch { repeatCollectSurvey() }
        lifecycleScope.launch(Dispatchers.Default) { initMain() }
        // Each dot is 8dp square with 4dp start and end margins, so neighbouring dots sit 8dp
        // apart.
        val w = Utils.dpToPx(8f)
        val h = Utils.dpToPx(8f)
        val layoutParams = LinearLayout.LayoutParams(w, h)
        layoutParams.marginStart = Utils.dpToPx(4f)
        layoutParams.marginEnd = Utils.dpToPx(4f)
        // Non-VIP users get one extra indicator
        val indicatorSize = if (AppSettings.isVip(true)) {
            imageResIds.size
        } else {
            // For example, three video ids give a VIP user three dots and any other user four.
            val specialItemSize = 1
            imageResIds.size + specialItemSize
        }
        for (i in 0 until indicatorSize) {
            val view = View(binding.dotsLayout.context)
            view.setBackgroundResource(R.drawable.select_indicator)
            binding.dotsLayout.addView(view, layoutParams)
        }
        // Marks the first dot to match the pager's starting page 0; updateDots moves the selection
        // after that.
        binding.dotsLayout.getChildAt(0).isSelected = true



        // Title clicks pass through a 500 ms debounce before reaching ViewClickHandler.
        binding.titleView.setOnClickListener(DebouncedClickListener(500,
                ViewClickHandler(this)))

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressedLogger.instance)

        com.google.common.base.m_2.l0("ve_1_8_launch_show", TypeBundleSetter(1))
    }

    fun getResourceUri(videoResId: Int): Uri? {
        val context: Context = context ?: return null
        val uriPath = "android.resource://" + context.packageName + "/" + videoResId
        return Uri.parse(uriPath)
    }

    fun goNext() {
        // The last page is index imageResIds.size - 1, so with three videos a call on page 2 ends
        // the intro instead of advancing.
        if ((binding.pager.currentItem == imageResIds.size - 1)) {
            com.google.common.base.m_2.j0("ve_1_8_launch_finish")
            introFinished = true
            AppPrefs.putBoolean("IS_SHOW_INTRODUCE", true)
            val activity = requireActivity()
            // Users with neither a subscription nor VIP status go to a purchase screen, the AI one
            // when aiLab is true; everyone else goes to HomeActivity. Both intents carry ai_lab.
            if (!AppSettings.hasSubscription() && !AppSettings.isVip(true)) {
                if (aiLab) {
                    // Stores the current time in milliseconds, only on the AI purchase route.
                    AppPrefs.putLong("LAST_IAP_TIME_MS", Date().time)
                }
                val targetClass = if (aiLab) IapAIActivity::class.java else IapItemV1Activity::class.java
                val intent = Intent(activity, targetClass)
                intent.putExtra("entrance", "launch").putExtra("type", "launch").putExtra("channel", "launch")
                    .putExtra("ai_lab", aiLab)
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("ai_lab", aiLab)
                activity.startActivity(intent)
            }
            // The host is finished on both routes.
            activity.finish()
        } else {
            // Moves forward one page, then reads the page back from the pager for the dots and the
            // content.
            val current = binding.pager.currentItem + 1
            binding.pager.currentItem = current
            updateDots(binding.pager.currentItem)
            val realPosition: Int = binding.pager.currentItem
            if (aiLab) {
                // In aiLab mode each step releases the player and swaps the video view for an
                // image, so moving to page 1 loads aiImageUrls[0].
                releasePlayer()
                binding.introduceVideo.isVisible = false
                binding.ivAiImage.isVisible = true
                ViewUtils.loadImage(binding.ivAiImage, aiImageUrls[realPosition - 1])
            } else {
                val videoResId = imageResIds[realPosition]
                // The new page's video loads only when playVideo is set and the fragment is
                // attached, since getResourceUri returns null otherwise.
                if (playVideo) {
                    getResourceUri(videoResId)?.let { videoUri ->
                        val builder = MediaItem.Builder()
                        builder.setUri(videoUri)
                        val mediaItem: MediaItem = builder.build()
                        val basePlayer = this.player as com.google.android.exoplayer2.e_2
                        basePlayer.setMediaItem(mediaItem)
                        val simpleExoPlayer = this.player as g0_2
                        simpleExoPlayer.B()
                        val exoPlayer = this.player as com.google.android.exoplayer2.e_2
                        exoPlayer.e()
                    }
                }
            }
            // Reports the page one-based, so moving to page index 1 reports 2.
            com.google.common.base.m_2.l0("ve_1_8_launch_show", TypeBundleSetter(binding.pager.currentItem + 1))
        }
    }

    fun releasePlayer() {
        if (playerReleased) {
            return
        }
        playerReleased = true
        // Failures are printed instead of thrown; the flag is already set, so a failed release is
        // not retried.
        runCatching {
            val simplePlayer = this.player as g0_2
            simplePlayer.D(this)
            simplePlayer.N()
            simplePlayer.C()
        }.exceptionOrNull()?.printStackTrace()
    }

    private fun updateDots(key: Int) {
        // Only the dot at index key is selected; every other dot is cleared, and a key outside the
        // range clears them all.
        for (i in 0 until binding.dotsLayout.childCount) {
            binding.dotsLayout.getChildAt(i).isSelected = key == i
        }
    }
}
