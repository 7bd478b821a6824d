/*
 * Imports a template file into a project, then opens it. run shows the fragment's loading
 * indicator, runs importTemplateCoroutine on the IO dispatcher, and hides the indicator whether
 * the import succeeds or fails. A failed import shows a long error toast and stops. A successful
 * one continues only if StreamingProjectManager.currentProject is set. It then either opens
 * template selection for templateId or hands the activity to p_2.f and marks a HomeActivity's
 * firstResume.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import coil.request.p_2
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.template.TemplateDetail

class TemplateOpenCoroutine(
    private val fileUri: Uri,
    private val activity: FragmentActivity,
    private val fragment: HomeFragmentBase,
    private val templateId: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java result callback launches (its continuation is not used). */
    constructor(
        fileUri: Uri,
        activity: FragmentActivity,
        fragment: HomeFragmentBase,
        templateId: String,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(fileUri, activity, fragment, templateId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        fragment.loadingController.showLoading()

        val imported: Boolean = withContext(Dispatchers.IO) {
            importTemplateCoroutine(activity, fileUri, fragment, templateId) as Boolean
        }
        if (!imported) {
            Toast.makeText(p_2.c(), R.string.vidma_unexpected_error, Toast.LENGTH_LONG).show()
            fragment.loadingController.hideLoading()
            return
        }

        fragment.loadingController.hideLoading()
        // A null current project ends the run silently, with no toast.
        if (null == StreamingProjectManager.currentProject) {
            return
        }

        // When pendingState is set, template selection opens with empty strings and false, and the
        // activity is left alone.
        if (fragment.pendingState) {
            fragment.openTemplateSelect(
                TemplateDetail(templateId), "", "", "", false
            )
        } else {
            fragment.activity?.run {
                p_2.f(this, "home", ProjectKind.HistoryProject)

                // firstResume is set only for a HomeActivity; any other activity gets only the
                // p_2.f call.
                if (this is HomeActivity) {
                    firstResume = true
                }
            }
        }
    }
}
