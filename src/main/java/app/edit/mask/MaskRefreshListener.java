/*
 * Applies each mask edit from the zoom view to the clip. onMaskChanged redraws the mask overlay
 * from the clip's mask data. Then, if a project is open, it rebuilds the mask info from the clip's
 * width-to-height ratio and the mask data, refreshes the clip and logs how long that took.
 */
package app.edit.mask;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskSelectionListener;

import app.util.CommonUtils;

public final class MaskRefreshListener implements MaskSelectionListener {
    public final MaskController owner;
    public final MediaInfo mediaInfo;

    public MaskRefreshListener(MaskController controller, MediaInfo mi) {
        owner = controller;
        mediaInfo = mi;
    }

    public final void onMaskChanged() {
        owner.binding.maskView.updateMask(mediaInfo.getMaskData());
        MediaInfo mi = mediaInfo;
        long startTime = System.currentTimeMillis();
        MediaEditProject editProject = StreamingProjectManager.currentProject;
        // With no current project, only the overlay is updated and no timing is logged.
        if (editProject != null) {
            MaskHelper.buildRealMaskInfo(mi.getWhRatio(), mi.getMaskData());
            editProject.refreshClip2(mi);
            if (CommonUtils.isLevelEnabled(4)) {
                String message = "method->refreshMask cost: " + (System.currentTimeMillis() - startTime);
                Log.i("MaskEvent", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("MaskEvent", message);
                }
            }
        }
    }
}
