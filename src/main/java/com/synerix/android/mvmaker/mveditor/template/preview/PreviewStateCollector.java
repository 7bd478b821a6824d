/*
 * Collects download events for one template preview and holds the template detail, keyword, path,
 * title and cached flag to pass on. Only a DownloadSuccessEvent triggers work: the downloaded file
 * is moved into the template directory under the template's id, and then
 * ResetPlayerAndApplyTemplate runs on the main dispatcher. Every other event finishes at once with
 * the unit value.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.template.TemplateDetail;
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil;
import async.ErrorReporter;
import core.UnitValue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreviewStateCollector implements FlowCollector {

    public final TemplateDetail data;
    public final TemplatePreviewFragment owner;
    public final String keyword;
    public final String path;
    public final String title;
    public final boolean isCached;

    public PreviewStateCollector(TemplatePreviewFragment templatePreviewFragment, TemplateDetail templateDetail, String keyword, String path, String title, boolean isCached) {
        this.owner = templatePreviewFragment;
        this.data = templateDetail;
        this.keyword = keyword;
        this.path = path;
        this.title = title;
        this.isCached = isCached;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        PreviewEvent previewEvent = (PreviewEvent) object;
        this.owner.getClass();
        if (previewEvent instanceof DownloadSuccessEvent) {
            TemplateImportUtil templateImportUtil = TemplateImportUtil.INSTANCE;
            // The move runs on the collecting thread before the switch to main, so the file is
            // already in place when the template is applied.
            TemplateImportUtil.moveToTemplateDir(((DownloadSuccessEvent)previewEvent).path, this.data.id);
            Object object1 = ErrorReporter.withContext(continuation, kotlinx.coroutines.Dispatchers.getMain(), new ResetPlayerAndApplyTemplate(this.data, this.owner, this.keyword, this.path, this.title, null, this.isCached));
            // If withContext suspends, the suspension marker is returned so the flow resumes this
            // emit later; otherwise control falls through to the unit result.
            if (object1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return object1;
            }
        }
        return UnitValue.INSTANCE;
    }
}
