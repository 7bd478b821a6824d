/*
 * Applies an already loaded template to the preview. The fragment's player gets its d() call
 * first, and then openTemplateSelect receives the template along with the id, type, entrance and
 * effect flag. Because the class is a suspend function of CoroutineScope, an instance can be
 * passed straight to a coroutine builder.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import app.template.TemplateDetail
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ResetPlayerAndApplyTemplate(
    private val fragment: TemplatePreviewFragment,
    private val templateDetail: TemplateDetail,
    private val id: String,
    private val type: String,
    private val entrance: String,
    private val isEffectTemplate: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** The form PreviewStateCollector starts it in on the main dispatcher (the continuation is unused). */
    constructor(
        templateDetail: TemplateDetail,
        fragment: TemplatePreviewFragment,
        id: String,
        type: String,
        entrance: String,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        isEffectTemplate: Boolean
    ) : this(fragment, templateDetail, id, type, entrance, isEffectTemplate)

    /**
     * The scope is ignored, and the suspend form only delegates to the plain invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {
        fragment.player.d()
        fragment.openTemplateSelect(
            templateDetail,
            id, type, entrance, isEffectTemplate
        )
    }
}
