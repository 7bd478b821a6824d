/*
 * Starts applying a chosen template detail to the edit screen's preview, and exposes whether that
 * has happened through detailApplied.
 */
package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;

import app.template.TemplateCollection;
import app.template.TemplateDetail;

public final class TemplateDetailHandler {
    /**
     * Reset to false each time handleDetail starts a new application.
     */
    public boolean detailApplied;
    public final TemplateEditViewController controller;

    public TemplateDetailHandler(TemplateEditViewController controller) {
        super();
        this.controller = controller;
    }

    /** The edit screen's controller, whose binding holds the template preview window. */
    public final TemplateEditViewController getPreviewer() {
        return controller;
    }

    /** Whether the chosen template's detail has been applied to the preview. */
    public final boolean isActive() {
        return detailApplied;
    }

    public final void handleDetail(TemplateDetail detail, TemplateCollection template) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
        TemplateEditViewController controller = this.controller;
        // The playback callback is attached only while the activity is at least RESUMED; otherwise
        // the template is still applied, but without that step.
        if (controller.activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            MediaEditProject project = StreamingProjectManager.currentProject;
            StreamingProjectManager.attachPlaybackCallback();
        }
        this.detailApplied = false;
        // The handler itself is passed to the coroutine, along with the controller, the template
        // and the detail.
        ApplyTemplateCoroutine.launchIn(this.controller, template, detail, this);
    }

}
