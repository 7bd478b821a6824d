/*
 * Routes the system back press to many editor, export, music and picker screens through one
 * OnBackPressedCallback class. Each instance pairs a target object with an integer kind, and
 * handleOnBackPressed switches on that kind, casts the target to the matching screen type and runs
 * that screen's back step. The constructors set whether the callback starts enabled. Screens
 * switch it on and off or detach it through c and b, and several branches disable the callback
 * themselves so that later back presses pass to other handlers. A private MediaInfo extension at
 * the end restores saved beats for the beat panel branch.
 */
package androidx.activity

import ad.TimelineUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import functions.Block1
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.FromSourceBundleWriter
import com.synerix.android.mvmaker.mveditor.edit.controller.LiveWindowViewController
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxBottomPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxAdjustFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.music.beat.BeatPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.player.BasePlayerFragment
import com.synerix.android.mvmaker.mveditor.edit.pip.AlbumPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.export.CompileProjectFragment
import com.synerix.android.mvmaker.mveditor.export.ExitCompileAction
import com.synerix.android.mvmaker.mveditor.export.template.ExitExportAction
import com.synerix.android.mvmaker.mveditor.export.template.TemplateCompileFragment
import com.synerix.android.mvmaker.mveditor.home.DialogDismissListener
import com.synerix.android.mvmaker.mveditor.home.ExportedVideoListFragment
import com.synerix.android.mvmaker.mveditor.home.HistoryProjectFragment
import com.synerix.android.mvmaker.mveditor.home.ai.AiProcessActivity
import com.synerix.android.mvmaker.mveditor.home.ai.DismissDialogClick
import com.synerix.android.mvmaker.mveditor.home.ai.ExitDialogConfirmClick
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity
import com.synerix.android.mvmaker.mveditor.specialevent.MusicPreviewFragment
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerActivity
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerPresenter
import com.synerix.android.mvmaker.mveditor.template.TemplateEditExitDialog
import com.synerix.android.mvmaker.mveditor.template.TemplateEditViewController
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumPopupWindow
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectImageMaterialActivity
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectVideoMaterialActivity
import com.synerix.android.mvmaker.mveditor.ui.video.SimpleSelectImageMaterialActivity
import com.google.common.base.m_2
import com.vidma.editor.R
import com.synerix.android.mvmaker.mveditor.util.setOnClickAction
import app.reflect.ViewExtensions.Companion.skipRemoteConfig
import app.databinding.DualTextBinding3
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import reporting.ErrorReporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.f0_2
import org.json.JSONObject
import app.result.Cancelled
import app.result.Failed

class ScreenBackCallback : OnBackPressedCallback {
    /**
     * Stored untyped and cast only when back is pressed, so a target whose type does not match its
     * kind throws ClassCastException at that moment rather than at construction.
     */
    val target: Any
    /**
     * Chooses the branch in handleOnBackPressed, from 0 to 24.
     */
    val kind: Int

    /**
     * Starts enabled, so it handles back presses as soon as it is added to a dispatcher.
     */
    constructor(target: Any, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    // The extra argument only selects a callback that starts disabled.
    constructor(target: Any, kind: Int, disabled: Int) : super(false) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is the initial enabled state. The kind is fixed at 0, so the block receives this
     * callback and can disable or remove it.
     */
    constructor(target: Block1, await: Boolean) : super(await) {
        this.kind = 0
        this.target = target
    }

    /**
     * Always kind 1 and always starts disabled, so the owner must enable it (for example via
     * c(true)) before it pops anything.
     */
    constructor(target: FragmentManager) : super(false) {
        this.kind = 1
        this.target = target
    }

    /** OnBackPressedCallback.setEnabled under the short name the Java screens call. */
    fun c(enabled: Boolean) {
        isEnabled = enabled
    }

    /** OnBackPressedCallback.remove under the short name a screen calls. */
    fun b() = remove()

    // Each kind is the back action of one screen; the last one is the default.
    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        // A kind with no branch here, such as 20 or anything above 24, makes the back press do
        // nothing.
        when (kind) {
            0 -> (target as Block1).invoke(this)
            1 -> {
                val target = this.target as FragmentManager
                // Pending transactions run first; the back stack is popped only while enabled.
                target.executePendingTransactions()
                if (isEnabled) target.popBackStackImmediate()
            }
            2 -> {
                val target = this.target as EditActivity
                val animationController = target.animationController
                val clipGuideDialog = animationController.clipGuideDialog
                // The guides are closed before the page itself. If a clip guide dialog exists and
                // is flagged as showing, only that dialog closes. Otherwise the transition guide
                // is tried, then the clip guide, and because of short-circuiting one press closes
                // at most one guide. The page exits only when neither guide was closed.
                if (clipGuideDialog == null || !animationController.clipGuideDialogShowing) {
                    if (!animationController.dismissTransitionGuide() && !animationController.dismissClipGuide()) {
                        m_2.l0("ve_1_4_editpage_back", FromSourceBundleWriter(target))
                        // A missing intent gives null here, which is treated like any project that
                        // is not new.
                        if (target.intent?.getSerializableExtra("project_type") != ProjectKind.NewProject) {
                            // A reopened project with one snapshot exits silently, while one with
                            // two or more snapshots shows the saved toast. A new project always
                            // shows the toast.
                            if (SnapshotManager.snapshots.size >= 2) {
                                Toast.makeText(target, R.string.vidma_project_been_saved, Toast.LENGTH_LONG).show()
                            }
                        } else {
                            Toast.makeText(target, R.string.vidma_project_been_saved, Toast.LENGTH_LONG).show()
                        }
                        // The activity finishes whether or not a toast was shown.
                        target.finish()
                    }
                } else {
                    // The showing flag is cleared together with the dismiss, so the next press
                    // takes the guide-or-exit path.
                    clipGuideDialog.dismiss()
                    animationController.clipGuideDialogShowing = false
                }
            }
            3 -> (target as LiveWindowViewController).toggleFullScreen()
            4 -> (target as VideoFxBottomPanelFragment).dismiss()
            5 -> (target as VideoFxAdjustFragment).dismiss()
            6 -> (target as VideoFxBoardFragment2).dismiss()
            7 -> (target as AutoMusicPanelFragment).dismiss()
            8 -> {
                val target = this.target as BeatPanelFragment
                // The original beats go back onto the clip before the panel closes, which drops
                // any beat edits. With no clip, only the dismiss happens.
                target.clip?.setAudioBeatList(target.originalBeats)
                target.dismiss()
            }
            9 -> {
                val target = this.target as LocalMusicFragment2
                target.adapter?.let { adapter ->
                    if (adapter.isSelectMode) {
                        adapter.isSelectMode = false
                        adapter.notifyHeaderChanged()
                        adapter.musicFragment?.setEditMode(adapter.isSelectMode)
                    }
                }
                // The callback is disabled even when select mode was already off, so the next back
                // press goes to the next handler.
                isEnabled = false
            }
            10 -> {
                val target = this.target as BasePlayerFragment
                // The stored loading state is handed to the shared view model only when one
                // exists.
                target.loadingState?.let { target.autoMusicViewModel().loadingStateData.j(it) }
                // Only a job that is still active is cancelled and cleared. A finished job keeps
                // its reference.
                target.downloadJob?.takeIf { it.isActive }?.let {
                    it.cancel("cancel download task")
                    target.downloadJob = null
                }
                target.isDownloading = false
                target.playerViewModel().downloadingData.i(target.isDownloading)
                // This disables the fragment's own backPressedCallback field, not necessarily this
                // instance.
                target.backPressedCallback.isEnabled = false
            }
            11 -> {
                val target = this.target as AlbumPanelFragment
                // The pip added by this panel is rolled back after the panel is dismissed.
                AlbumPanelFragment.dismissFragment(target)
                target.rollbackAddedPip(true)
            }
            12 -> (target as BaseStickerFragment).closeFragment()
            13 -> (target as CaptionFragment).finishEditing()
            14 -> {
                val target = this.target as CompileProjectFragment
                when {
                    // The comparison with true also treats a null value as not done. A finished,
                    // failed or cancelled export releases the reporter and closes the activity. A
                    // running export asks for confirmation first.
                    target.exportViewModel.exportDone.d() == true -> {
                        target.reporter.release()
                        target.activity?.finish()
                    }
                    target.compileStatus is Failed -> {
                        target.reporter.release()
                        target.activity?.finish()
                    }
                    target.compileStatus is Cancelled -> {
                        target.reporter.release()
                        target.activity?.finish()
                    }
                    else -> target.showConfirmDialog(target.getString(R.string.discard), ExitCompileAction(target))
                }
            }
            15 -> {
                val target = this.target as TemplateCompileFragment
                // Same order of checks as the compile screen, but no reporter is released before
                // finishing.
                if (target.viewModel.exportDone.d() == true) {
                    target.activity?.finish()
                } else if (target.progressHolder is Failed) {
                    target.activity?.finish()
                } else if (target.progressHolder is Cancelled) {
                    target.activity?.finish()
                } else {
                    target.showConfirmDialog(target.getString(R.string.discard), ExitExportAction(target))
                }
            }
            16 -> (target as ExportedVideoListFragment).setSelectionMode(false)
            17 -> (target as HistoryProjectFragment).setSelectionMode(false)
            18 -> {
                val target = this.target as AiProcessActivity
                m_2.j0(target.emptyHint)
                // A mutable boolean, starting false, shared by the exit click handler and the
                // dismiss listener of this dialog.
                val isAutoResume = Ref.BooleanRef()
                // show() builds and displays the dialog at once. The content is replaced right
                // after with the inflated wait layout.
                val dialog = AlertDialogBuilder(target, R.style.AlertDialogStyle).show()
                val binding = DataBindingUtil.inflate<DualTextBinding3>(target.layoutInflater, R.layout.dialog_wait_ai_image, null, false)
                dialog.setContentView(binding.root)
                binding.tvExit.setOnClickAction(ExitDialogConfirmClick(target, isAutoResume, dialog))
                binding.tvWait.setOnClickAction(DismissDialogClick(target, dialog))
                // Every dismissal, from either button or any other way, passes through this
                // listener with the shared flag.
                dialog.setOnDismissListener(DialogDismissListener(1, isAutoResume, target))
            }
            19 -> {
                val target = this.target as IapAIActivity
                // Home is opened before this activity finishes.
                target.navigateToHome()
                target.finish()
            }
            21 -> {
                val target = this.target as MusicPreviewFragment
                // While a download runs, back only cancels it and the fragment stays. Once nothing
                // is downloading, the next press removes the fragment.
                if (target.downloadJob?.isActive == true) {
                    target.downloadJob?.cancel("cancel download task")
                    target.downloadJob = null
                    target.musicViewModel?.durationLiveData?.i(false)
                } else {
                    val transaction = target.parentFragmentManager.beginTransaction()
                    transaction.remove(target)
                    // Unlike commit, commitAllowingStateLoss does not throw if the fragment
                    // manager's state has already been saved.
                    transaction.commitAllowingStateLoss()
                    target.backPressedCallback.isEnabled = false
                }
            }
            22 -> (target as FolderPickerActivity).viewModel.navigateUp()
            23 -> {
                // Reading lazyDurationView.value creates the lazy value on first use. It is cast
                // to TemplateEditExitDialog here.
                f0_2.p((target as TemplateEditViewController).lazyDurationView.value as TemplateEditExitDialog)
                m_2.j0("ve_10_5_ss_editpage_customize_show")
            }
            24 -> (target as AlbumPopupWindow).dismiss()
        }
    }
}

/** The beats the beat panel puts back on its clip when the edit is dropped (a copy of them). */
private fun MediaInfo.setAudioBeatList(beats: List<Long>) {
    // A new ArrayList is stored, so later changes to the passed list do not reach audioBeatList.
    audioBeatList = ArrayList(beats)
}
