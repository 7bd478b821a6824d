package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback

/** The kinds of template project the template media selection builds. */
enum class ProjectType {
    TemplateProject,
    ProTemplate
}

/** Template editing switches. */
object TemplateEditViewModel {
    /** Templates are built as TemplateProject (template()) when on, else as ProTemplate (templateV1()). */
    @JvmStatic
    var enableTemplateV2Project = true
}

/**
 * Opens the template editor on the project just built, with the template extras this screen was
 * opened with, and closes the selection.
 */
fun MaterialTemplateSelectActivity.startMainActivity() {
    val extras = intent
    TransitionCallback.start(
        this,
        extras?.getStringExtra("from") ?: "template_select",
        extras?.getStringExtra("template_id") ?: viewModel.templateId,
        extras?.getBooleanExtra("is_vip_template", false) ?: false,
        extras?.getStringExtra("home_action"),
        extras?.getStringExtra("template_stat_id"),
        extras?.getStringExtra("template_type"),
        extras?.getStringExtra("template_entrance")
    )
    finish()
}
