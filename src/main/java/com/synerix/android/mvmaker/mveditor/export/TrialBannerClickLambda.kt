/*
 * Handles a click on an export result item. For a trial banner, it restores the backed-up pro
 * features of StreamingProjectManager.currentProject and refreshes its timeline. It then launches
 * ExportProFeatureTrialDialog with export reward, entrance and banner type extras. For any other
 * item, the click goes to the adapter.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Intent
import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.reward.ExportProFeatureTrialDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import app.databinding.ExportResultBinding
import app.editor.util.MediaEditUtils

class TrialBannerClickLambda(private val itemBinding: ExportResultBinding,
                             private val adapter: ExportAdapter,
                             private val fragment: CompileProjectFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // exportParam, not the clicked item, decides the branch, so the same handler serves banner
        // and ordinary items.
        if (fragment.exportParam.isTrialBanner) {
            val context = fragment.requireContext()

            // Put the backed-up pro features back into the project before offering the trial
            val mediaEditProject = StreamingProjectManager.currentProject
            val mediaEditStreamProject = mediaEditProject?.proFeatureBackup
            // Restoring happens only when both the project and its backup exist. Without them the
            // trial dialog still opens, but nothing is restored.
            if (mediaEditStreamProject != null && mediaEditProject != null) {
                mediaEditProject.restoreVideoClips(context, mediaEditStreamProject.videoClips)
                mediaEditProject.restorePipClips(mediaEditStreamProject.pipClips)
                mediaEditProject.restoreCaptions(mediaEditStreamProject.captions)
                mediaEditProject.restoreStickers(mediaEditStreamProject.stickers)
                mediaEditProject.restoreEffects(mediaEditStreamProject.effects)
                // The timeline is refreshed once, after all five restore calls have run.
                MediaEditUtils.refreshTimeline(mediaEditProject)
            }
            val iapIntent = Intent(fragment.activity, ExportProFeatureTrialDialog::class.java)
            // SINGLE_TOP reuses the dialog activity if it is already on top of the task instead of
            // stacking another.
            iapIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            iapIntent.putExtra("pro_feature", RewardParam("export"))
            iapIntent.putExtra("entrance", fragment.getEntrance())
            iapIntent.putExtra("type", "banner_result")
            // If iapTrialLauncher is null, the intent is built but never launched.
            fragment.iapTrialLauncher?.launch(iapIntent)

        } else
            adapter.handleItemClick(itemBinding)
    }
}
