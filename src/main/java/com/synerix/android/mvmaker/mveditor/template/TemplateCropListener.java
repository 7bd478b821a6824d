/*
 * Implements CropCallback for the template editor, and most callbacks do nothing. onStart and
 * onDismiss hide and then restore the owning controller's toolbar, so they must be paired.
 * onCropChanged calls m_2.j0 with a fixed string whenever at least one of its three flags is set.
 * getPreviewTimeline supplies no timeline.
 */
package com.synerix.android.mvmaker.mveditor.template;

import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropPreviewTimeline;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateCropListener implements CropCallback {
    /**
     * The controller whose toolbar onStart and onDismiss act on.
     */
    public final TemplateEditViewController owner;

    public TemplateCropListener(TemplateEditViewController templateEditViewController) {
        this.owner = templateEditViewController;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onCancel() {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onConfirm() {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onFlip(boolean z9) {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final CropPreviewTimeline getPreviewTimeline() {
        // No preview timeline is provided, so callers receive null.
        return null;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onPositionChanged(int i6) {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onRatioSelected(RatioInfo ratio) {
        // Only the null check runs here. The chosen ratio has no effect in this class.
        Intrinsics.checkNotNullParameter(ratio, "ratioInfo");
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onRotate(int i6) {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onStart() {
        // Hides the controller's toolbar when cropping starts. onDismiss shows it again.
        TemplateEditViewController.hideToolbar(this.owner);
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onDismiss() {
        // Restores the toolbar that onStart hid.
        TemplateEditViewController.showToolbar(this.owner);
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onReset() {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback
    public final void onCropChanged(boolean z9, boolean z10, float f10, boolean z11, String option) {
        // option must be non-null, even though only this check reads it.
        Intrinsics.checkNotNullParameter(option, "option");
        // Despite the variable names, the branch fires if any flag is true. For example, z9=false,
        // z10=false, z11=true gives cropChanged=false and rotateChanged=true, so m_2.j0 is called.
        // f10 plays no part.
        boolean cropChanged = z9 || z10;
        boolean rotateChanged = cropChanged || z11;
        if (rotateChanged) {
            m_2.j0("ve_10_5_slideshow_editpage_func_crop_cha");
        }
    }
}
