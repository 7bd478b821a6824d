package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;

import coroutines.ErrorReporter;
import app.template.TemplateCollection;
import app.template.TemplateDetail;

public final class TemplateDetailHandler {
    public boolean detailApplied;
    public final TemplateEditViewController controller;

    public TemplateDetailHandler(TemplateEditViewController controller) {
        super();
        this.controller = controller;
    }

    /**
     * Clears detailApplied before launching ApplyTemplateCoroutine, which is given this handler
     * and the controller.
     */
    public final void handleDetail(TemplateDetail detail, TemplateCollection template) {
        com.google.common.collect.f0_2.m(detail, "detail");
        TemplateEditViewController controller = this.controller;
        // The playback callback is attached only while the activity is at least resumed. The
        // template is applied either way.
        if (controller.activity.g.d.isAtLeast(androidx.lifecycle.s_2.RESUMED)) {
            MediaEditProject project = StreamingProjectManager.currentProject;
            StreamingProjectManager.attachPlaybackCallback();
        }
        this.detailApplied = false;
        ErrorReporter.launchInScope(kotlinx.coroutines.f0_2.i(controller.activity), null,
                new ApplyTemplateCoroutine(template, detail, this.controller, this, null), 3);
    }

}
