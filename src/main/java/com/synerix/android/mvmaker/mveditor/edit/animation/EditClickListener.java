package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.view.View;

/**
 * The program's click listeners that hold nothing: each caller sets one on a view that lies over
 * others (a guide page, a panel's content area, a row label) so that a tap on it is taken by that
 * view and does not reach what is underneath (for example the blurred background of
 * ExportedVideoEditFragment, whose own listener closes the panel). Having no owner, a kind has
 * nothing else to call.
 * 0 EditActivity guide page root, 1 CropFragment backIcon, 2 TemplateCropFragment rightLayout,
 * 3 AdjustNormalFragment value text, 4/5 TransitionAdjustFragment right/left picker value text,
 * 6 GuideEventHandler guide pop view, 7 AudioCategoryAdapter label row,
 * 8 ExportTemplateDialog checkClipMedia, 9 ExportedVideoEditFragment content panel,
 * 10 VideoProjectEditFragment control layout.
 */
public final class EditClickListener implements View.OnClickListener {
    public final int kind;

    public EditClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind < 0 || kind > 10) {
            throw new IllegalStateException("EditClickListener: no action for kind " + kind);
        }
        // Being set as the view's listener is the work: the view is clickable and consumes the
        // tap, so the views below it are not clicked.
    }
}
