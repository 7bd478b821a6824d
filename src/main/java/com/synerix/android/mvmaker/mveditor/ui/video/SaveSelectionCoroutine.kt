/*
 * Imports the chosen media, then routes by intent extras to one of four outcomes. These are a
 * project started with the media, an effect template saved as a draft, a preview or new autocut
 * project, or clips inserted into the current timeline. The saving flag is raised only around the
 * import, and the activity finishes at the end.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.app.Activity
import android.content.Intent
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.synerix.android.mvmaker.mveditor.home.importMediaClipsAwait

class SaveSelectionCoroutine(
    private val activity: MaterialSelectActivity,
    private val list: List<MediaInfo>
 ) {
   suspend operator fun invoke() {
        activity.isSaving = true
        importMediaClipsAwait(list, null)
        activity.isSaving = false
        val intent = activity.intent
        // Extras are checked in this order, so navi_to_choose_ratio wins over is_effect_template
        // when both are set.
        if (intent != null && intent.getBooleanExtra("navi_to_choose_ratio", false)) {
            activity.setResult(Activity.RESULT_OK)
            TimelineEditUtils.startProjectWithMedia(activity, list)
        } else {
            val intent2 = activity.intent
            if (intent2 != null && intent2.getBooleanExtra("is_effect_template", false)) {
                activity.setResult(Activity.RESULT_OK)
                val resultEntrance = "template_fx"
                // template_fx is written back to the intent as home_action before the template
                // flow continues.
                activity.intent.putExtra("home_action", resultEntrance)
                TimelineEditUtils.reorderClips(list)
                val templateProject = StreamingProjectManager.currentProject
                if (templateProject != null) {
                    // Audio clip names, flags, project name and captions are cleared before the
                    // project is added to the draft repository and its cover is cleared.
                    templateProject.audioClips.forEach {
                        it.name = ""
                    }
                    templateProject.flags = 0
                    templateProject.projectName = null
                    templateProject.clearCaptions()
                    val facade = DraftRepositoryFacade.INSTANCE
                    facade.currentRepository.addProject2(templateProject)
                    facade.clearCover(templateProject)
                }
                // The mask 48 leaves the last two parameters at their defaults
                coil.request.p_2.f(
                    activity,
                    "template",
                    ProjectKind.NewProject,
                    resultEntrance,
                    null,
                    false,
                    48
                )
            } else {
                // Preview mode or an autocut entry both take this branch; only autocut first
                // creates a project from the list.
                if (activity.shouldShowPreview() || activity.intent?.getStringExtra("home_action") == "autocut") {
                    activity.setResult(Activity.RESULT_OK)
                    // The slideshow from home starts a new project of the chosen photos.
                    if (activity.intent?.getStringExtra("home_action") == "autocut") {
                        TimelineEditUtils.createProject(activity, list, emptyList())
                    }
                    // The chosen media replace the contents of keyframeList, and the audio clips
                    // replace pendingList. Missing template extras become empty strings, except
                    // template id and home_action, which may stay null.
                    StreamingProjectManager.currentProject?.let { p ->
                        p.keyframeList.clear()
                        p.keyframeList.addAll(list)
                        p.pendingList.clear()
                        p.pendingList.addAll(p.audioClips)
                        val templateId = activity.intent?.getStringExtra("template_id")
                        val enterFrom: String? = activity.intent?.getStringExtra("home_action")
                        val isTemplate = activity.intent?.getBooleanExtra("is_vip_template", false) ?: false
                        val statId = activity.intent?.getStringExtra("template_stat_id") ?: ""
                        val type = activity.intent?.getStringExtra("template_type") ?: ""
                        val parent = activity.intent?.getStringExtra("template_entrance") ?: ""
                        TransitionCallback.start(
                            activity,
                            "home",
                            templateId,
                            isTemplate,
                            enterFrom,
                            statId,
                            type,
                            parent
                        )
                    }
                } else {
                    // A negative index leaves the result unset. Otherwise the range covers the
                    // inserted clips: index 3 with 2 items gives start 3 and end 5.
                    val defaultIndex = TimelineEditUtils.insertVideoClips(activity, list)
                    if (defaultIndex >= 0) {
                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("start_index", defaultIndex)
                                .putExtra("end_index", defaultIndex + list.size)
                        )
                    }
                }
            }
        }
        activity.finish()
    }
  }
