/*
 * Runs the template editor's edit screen, which has four tabs for editing the media clips,
 * captions, music and customizing. The clip strip at the bottom shows `MediaPreviewAdapter` items,
 * and the list is refilled each time the view model's `clipList` changes. Handler objects are
 * built with this fragment and call back into its members such as `switchTab`, `pickMusic` and
 * `checkStoragePermission`. Music picking needs storage permission: when it is missing, the
 * request is stored in `pendingPermissionAction`, the permission launcher runs, and
 * `checkStoragePermission` later either runs that action or shows a dialog. `binding` is only
 * usable from `onCreateView` onward.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.PermissionDialogClickListener
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.setting.DialogCancelListener
import com.synerix.android.mvmaker.mveditor.ui.video.LoadingDialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vidma.editor.R
import app.databinding.FragmentTemplateEditBinding
import ext.setSingleClickListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ClipEffectHelper

class TemplateEditFragment : Fragment() {
    companion object {
        /** The tab the template editor opens on (read by the dialog listeners that touch this class). */
        const val DEFAULT_TAB = 0

        /**
         * Opens `AudioActivity` with the `replace_template_music` flag when storage permission is
         * already granted, after passing the library-show event name and source to `l0`. Otherwise
         * it stores a `PickMusicAction` for the same source and then starts the permission
         * request, so the stored action is in place before the result arrives.
         */
        fun pickMusic(fragment: TemplateEditFragment, fromSource: String?) {
            val context = fragment.requireContext()
            if (ClipEffectHelper.hasStoragePermission(context)) {
                com.google.common.base.m_2.l0("ve_10_5_ss_editpage_music_library_show", MusicLibraryShowParams(fromSource))
                val intent = Intent(fragment.requireContext(), AudioActivity::class.java)
                intent.putExtra("replace_template_music", true)
                fragment.replaceMusicLauncher.launch(intent)
            } else {
                fragment.pendingPermissionAction = PickMusicAction(fragment, fromSource)
                fragment.storagePermissionLauncher.launch(ClipEffectHelper.getStoragePermissions())
            }
        }

        @JvmStatic
        suspend fun applyFilterWithLoading(fragment: TemplateEditFragment, mediaInfo: MediaInfo) {
            // Without a current project there is nothing to filter, so no dialog is shown.
            val spm = StreamingProjectManager.currentProject ?: return

            val parentFm = fragment.activity?.supportFragmentManager ?: return
            // A loading dialog under this tag means a run is already in progress, so a second call
            // returns instead of stacking a second dialog.
            if (parentFm.findFragmentByTag("fragment_matting_loading") != null) return

            val loadingDialog = LoadingDialogFragment()
            val args = Bundle()
            args.putString("loading_msg", fragment.getActivity()?.getString(R.string.editor_processing))
            // Both flags are false, so the user cannot dismiss the dialog while the work runs;
            // only the `finally` below closes it.
            args.putBoolean("cancel_outside", false)
            args.putBoolean("cancelable", false)
            loadingDialog.setArguments(args)
            loadingDialog.cancelListener = DialogCancelListener(fragment, 2)
            loadingDialog.show(parentFm, "fragment_matting_loading")

            try {
                // `MattingProcessTask` is the suspend block run on the IO dispatcher. The effect
                // is applied only after it returns, back on the caller's dispatcher, and only when
                // the media has a `filterInfo`.
                withContext(
                    kotlinx.coroutines.Dispatchers.IO,
                    MattingProcessTask(fragment, mediaInfo)
                )
                mediaInfo.filterData.filterInfo?.let { filterInfo ->
                    spm.applyEffectAndRefresh(mediaInfo, filterInfo.type)
                }
            } finally {
                // This runs even on failure or cancellation, so the dialog never stays up. The
                // state-loss variant avoids an exception if the activity has already saved its
                // state.
                loadingDialog.dismissAllowingStateLoss()
            }
        }

        /**
         * Returns false when there is no current project, and true only if at least one clip is an
         * image. This decides whether the swap button shows.
         */
        fun hasImageMedia(): Boolean {
            val spm = StreamingProjectManager.currentProject ?: return false
            return spm.mediaInfos.any { it.isImage }
        }
    }

    /** The companion's steps as members, for the click handlers and continuations. */
    fun pickMusic(fromSource: String?) = pickMusic(this, fromSource)

    suspend fun applyFilterWithLoading(mediaInfo: MediaInfo) = applyFilterWithLoading(this, mediaInfo)

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its `clipList`.
     */
    val viewModel: TemplateViewModel by activityViewModels()
    lateinit var binding: FragmentTemplateEditBinding
    var adapter: MediaPreviewAdapter? = null

    /**
     * Stays -1 until the first `switchTab` call. It records every index passed in, including ones
     * outside 1..4.
     */
    var tabIndex: Int = -1
    var musicSelected = false
    var mediaInfo: MediaInfo? = null
    /**
     * Set only while a storage permission request is pending. It is cleared by
     * `checkStoragePermission` once run, or when the app can no longer ask for the permission.
     */
    @JvmField var pendingPermissionAction: PickMusicAction? = null
    var mediaLauncher: TemplateCaption? = null
    val materialLauncher by lazy(RegisterMaterialLauncher(this))

    /** The replace-material launcher (registry_replace_material) as the Intent launcher it is. */
    @Suppress("UNCHECKED_CAST")
    val launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
        get() = materialLauncher as androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    /**
     * Created on first access, like `materialLauncher`.
     */
    val replaceMusicLauncher by lazy(ReplaceMusicLauncherLambda(this))
    /** The storage permission request (RequestAudioPermissionAction), as the Lazy the permission dialog reads. */
    @JvmField val permissionLauncher = lazy(RequestAudioPermissionAction(this))
    /**
     * Delegates to the same Lazy as `permissionLauncher`, so both names share one launcher
     * instance.
     */
    val storagePermissionLauncher by permissionLauncher

    /**
     * Sends `PlayClip` only when the caller asks for a seek, so selection changes made without a
     * seek leave the player alone. Trim is enabled only for video clips.
     */
    fun updateMediaSelection(mediaInfo: MediaInfo, seekPlayer: Boolean) {
        if (seekPlayer) {
            viewModel.postEvent(PlayClip(mediaInfo))
        }
        binding.tvTrim.setEnabled(mediaInfo.isVideo)
    }

    /**
     * Marks the added-music row as selected in place of the original sound. Excerpt and replace
     * are offered only when the `mediaInfo` field is non-null; with null, both stay hidden.
     */
    fun showMusicEditState() {
        binding.tvOriginSound.setSelected(false)
        binding.tvReplaceSound.setVisibility(View.GONE)

        binding.clMusic.setSelected(true)
        this.updateTitleGradient();

        if (mediaInfo == null) {
            binding.tvExcerpt.setVisibility(View.GONE)
            binding.tvReplaceMusic.setVisibility(View.GONE)
        } else {
            // Focus is requested only when the name view lacks it, so an already focused view is
            // not asked again.
            if (!binding.tvMusicName.isFocused) {
                binding.tvMusicName.requestFocus()
            }

            binding.tvExcerpt.setVisibility(View.VISIBLE)
            binding.tvReplaceMusic.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Mirrors `showMusicEditState` in reverse: original sound is selected, the replace button
     * appears, and the music-name view gives up its focus.
     */
    fun showOriginalSoundState() {
        binding.tvOriginSound.setSelected(true)
        binding.tvReplaceSound.setVisibility(View.VISIBLE)

        binding.clMusic.setSelected(false)
        binding.tvExcerpt.setVisibility(View.GONE)
        binding.tvReplaceMusic.setVisibility(View.GONE)
        if (binding.tvMusicName.isFocused) {
            binding.tvMusicName.clearFocus()
        }

        updateTitleGradient()
    }

    /**
     * For example, `switchTab(3)` with `musicSelected` false dims all four titles, hides all
     * panels, then relights the music tab and calls `showOriginalSoundState`.
     * `switchTab(DEFAULT_TAB)`, which is 0, stores 0 in `tabIndex` and returns without touching
     * the views.
     */
    fun switchTab(i: Int) {
        tabIndex = i
        // Unknown tabs leave the views as they are
        if (i < 1 || i > 4) return

        // Every tab is reset to dimmed and hidden first, so the branch below only has to reveal
        // the chosen tab.
        binding.tvEdit.setAlpha(0.6F)
        binding.tvCaption.setAlpha(0.6F)
        binding.tvMusic.setAlpha(0.6F)
        binding.tvCustomize.setAlpha(0.6F)
        binding.captionRv.setVisibility(View.GONE)
        binding.vEdit.setVisibility(View.GONE)
        binding.vCaption.setVisibility(View.GONE)
        binding.vMusic.setVisibility(View.GONE)
        binding.vCustomize.setVisibility(View.GONE)
        binding.tvSwap.setVisibility(View.GONE)
        binding.gVideos.setVisibility(View.GONE)
        binding.gMusicLibrary.setVisibility(View.GONE)
        binding.gCustomize.setVisibility(View.GONE)

        when (i) {
            1 -> {
                binding.tvEdit.setAlpha(1F)
                binding.vEdit.setVisibility(View.VISIBLE)
                // Swap is offered only when the project contains an image clip, so its visibility
                // is checked again on each visit to this tab.
                binding.tvSwap.setVisibility(if (hasImageMedia()) View.VISIBLE else View.GONE)
                binding.gVideos.setVisibility(View.VISIBLE)
            }
            2 -> {
                binding.tvCaption.setAlpha(1F)
                binding.vCaption.setVisibility(View.VISIBLE)
                binding.captionRv.setVisibility(View.VISIBLE)
                com.google.common.base.m_2.j0("ve_10_5_ss_editpage_text_show")
            }
            3 -> {
                binding.tvMusic.setAlpha(1F)
                binding.vMusic.setVisibility(View.VISIBLE)
                binding.gMusicLibrary.setVisibility(View.VISIBLE)
                if (musicSelected) {
                    showMusicEditState()
                } else {
                    showOriginalSoundState()
                }
                com.google.common.base.m_2.j0("ve_10_5_ss_editpage_music_show")
            }
            4 -> {
                binding.tvCustomize.setAlpha(1F)
                binding.vCustomize.setVisibility(View.VISIBLE)
                binding.gCustomize.setVisibility(View.VISIBLE)
                com.google.common.base.m_2.j0("ve_10_5_ss_editpage_customize_show")
            }
        }
    }

    /**
     * With a null `mediaInfo`, the name is painted with a two-colour horizontal gradient that is
     * as wide as the measured text and as tall as the text size, and it gets the selected music
     * icon. Otherwise the shader is removed and the text turns white with the plain icon.
     */
    fun updateTitleGradient() {
        val mediaInfo = mediaInfo
        if (mediaInfo == null) {
            val colorArray = intArrayOf(Color.parseColor("#12F186"), Color.parseColor("#00FCFC"))
            val positionsArray = floatArrayOf(0f, 1f)
            binding.tvMusicName.setTextColor(colorArray[0])
            // The width comes from the current text, so the gradient must be rebuilt whenever the
            // name text changes.
            val shader = LinearGradient(0f, 0f, binding.tvMusicName.paint.measureText(binding.tvMusicName.text.toString()), binding.tvMusicName.textSize, colorArray, positionsArray, Shader.TileMode.CLAMP)
            binding.tvMusicName.paint.shader = shader
            val iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_template_music_selected)
            if (iconDrawable != null) {
                iconDrawable.setBounds(
                    0,
                    0,
                    iconDrawable.intrinsicWidth,
                    iconDrawable.intrinsicHeight
                )
                binding.tvMusicName.setCompoundDrawablesRelative(iconDrawable, null, null, null)
                return
            } else {
                return
            }
        }

        // The shader has to be cleared here, or a gradient set earlier on the paint would keep
        // overriding the white colour.
        binding.tvMusicName.paint.shader = null
        binding.tvMusicName.setTextColor(Color.parseColor("#ffffff"))
        val iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_template_music)
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
            binding.tvMusicName.setCompoundDrawablesRelative(iconDrawable, null, null, null)
            return
        } else {
            return
        }
    }

    /**
     * Keeps the inflated binding in the `lateinit` field. Any member that reads `binding` before
     * this runs throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentTemplateEditBinding>(inflater, R.layout.fragment_template_edit, container, false)
        this.binding = binding
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the streaming context's image-grabber callback so it no longer holds this
        // fragment once its view is gone.
        StreamingContextProvider.getStreamingContext().setImageGrabberCallback(null)
        // Detaching the adapter releases its icon generator; a new view makes a new adapter.
        binding.rvMedia.adapter = null
    }

    /**
     * The click handlers are wired before `updateTitleGradient` and `switchTab(1)` run, so the
     * screen always opens on the edit tab with the music name already styled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSwap.setVisibility(if (hasImageMedia()) View.VISIBLE else View.GONE)
        binding.tvSwap.setSingleClickListener(SwapTapClickHandler(this))
        binding.tvCrop.setSingleClickListener(CropClickHandler(this))
        binding.tvReplace.setSingleClickListener(ReplaceClickHandler(this))
        binding.tvTrim.setSingleClickListener(InfoClickHandler(this))

        binding.tvEdit.setSingleClickListener(EditClickListener(this))
        binding.tvCaption.setSingleClickListener(CaptionClickListener(this))
        binding.tvMusic.setSingleClickListener(MusicClickListener(this))

        val replaceContents = getString(R.string.vidma_customize_all_template_contents, "100+")
        binding.tvCustomizeDesc.setText(replaceContents)
        binding.tvCustomize.setSingleClickListener(CustomizeClickListener(this))

        binding.tvReplaceSound.setSingleClickListener(ReplaceSoundClickListener(this))
        binding.tvExcerpt.setSingleClickListener(MusicExcerptClickListener(this))
        binding.clMusic.setSingleClickListener(AddMusicClickListener(this))
        binding.tvOriginSound.setSingleClickListener(ResetMusicTrackClickListener(this))
        binding.tvReplaceMusic.setSingleClickListener(ReplaceMusicClickListener(this))

        val param = RewardParamCreator.createParam("template_customize", null)
        // When the customize reward is already unlocked, the button shows the direct
        // go-to-customize icon and text. `CustomizeClickAction` receives the same `param` to
        // decide what a click does.
        if (RewardPrefs.isUnlocked(param)) {
            binding.tvBtnCustomize.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_template_customize, 0, 0, 0)
            binding.tvBtnCustomize.setText(getString(R.string.vidma_go_to_customize))
        }

        binding.bgBtnCustomize.setSingleClickListener(CustomizeClickAction(this, param))

        updateTitleGradient()
        switchTab(1)

        val glide = Glide.with(requireActivity())
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvMedia.setLayoutManager(layoutManager)
        val adapter = MediaPreviewAdapter(
            glide,
            MediaSelectionHandler(this)
        )
        this.adapter = adapter
        binding.rvMedia.setAdapter(adapter)
        binding.captionRv.setHasFixedSize(true)
        // Observing with the view lifecycle owner ends the subscription when the view is
        // destroyed, so a recreated view does not get duplicate callbacks.
        viewModel.clipList.observe(getViewLifecycleOwner(), CallbackWrapper(18, ClipListRefreshObserver(this)))
        kotlinx.coroutines.f0_2.i(this).launch(block = OnViewCreatedTask(this))
    }

    /**
     * Reads whatever adapter is attached right now. It returns null when there is none, or when
     * `selectedIndex` lies outside `mediaList`, for example -1 or any index on an empty list.
     */
    val selectedMediaInfo: MediaInfo? get() {
        val adapter = binding.rvMedia.adapter as? MediaPreviewAdapter
        if (adapter != null) {
            return adapter.mediaList.getOrNull(adapter.selectedIndex)
        }
        return null
    }

    /**
     * Runs the pending action once permission is granted. Otherwise it shows a dialog: if some
     * missing permission may still be asked for in-app, the button says OK; if not, the pending
     * action is dropped and the button leads to settings.
     */
    fun checkStoragePermission() {
        val act = activity ?: return
        if (ClipEffectHelper.hasStoragePermission(act)) {
            pendingPermissionAction?.invoke()
            pendingPermissionAction = null
        } else {
            com.google.common.base.m_2.l0("ve_1_2_1_auth_media_fail", AuthMediaFailParams.INSTANCE)
            // true while the app may still ask for a missing permission itself
            var canAskAgain = false
            for (perm in ClipEffectHelper.getStoragePermissions()) {
                // `shouldShowRequestPermissionRationale` returns false once the user has blocked
                // further prompts, so a single missing permission that may still be asked for is
                // enough to allow asking again.
                if (!ClipEffectHelper.hasPermissions(act, perm) && ActivityCompat.shouldShowRequestPermissionRationale(act, perm)) {
                    canAskAgain = true
                }
            }
            if (!canAskAgain) {
                pendingPermissionAction = null
            }
            val ctx = context ?: return
            val dialog: Dialog = MaterialAlertDialogBuilder(ctx, R.style.AlertDialogStyle).setMessage(R.string.storage_permission_desc)
                .setPositiveButton(
                    if (canAskAgain) R.string.ok else R.string.go_to_settings,
                    PermissionDialogClickListener(canAskAgain, ctx, this)
                ).create()
            // The dialog can only be closed through its button, so `PermissionDialogClickListener`
            // always gets a chance to act on the choice.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
