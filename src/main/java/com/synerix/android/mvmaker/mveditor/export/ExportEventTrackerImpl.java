/*
 * Sends each export-screen hook as a named analytics event. m_2.l0 takes a name and a payload
 * lambda, and m_2.j0 takes a name alone. Start, success, fail and cancel pick a home-project or
 * edit-page event name from isHomeProject, which is computed lazily from the projectId given at
 * construction. On success it can also send a push event and a toolkit event, plus one event for
 * each media item whose provider is "vidma" in the current project.
 */
package com.synerix.android.mvmaker.mveditor.export;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppSettings;

import java.util.ArrayList;

import lazyinit.LazyFactory;
import lazy.LazyValue;

public final class ExportEventTrackerImpl extends ExportEventTracker {
    /**
     * Resolved through FromHomeLambda on the first isHomeProject call and cached for this
     * tracker's lifetime.
     */
    public final LazyValue homeFlag;

    public ExportEventTrackerImpl(String projectId) {
        this.homeFlag = LazyFactory.lazyOf(new FromHomeLambda(projectId));
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onCopyrightShow() {
        com.google.common.base.m_2.l0("ve_4_10_music_copyright_show", new ExportEventLambda(2));
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onCopyrightCopy(int index) {
        com.google.common.base.m_2.l0("ve_4_10_music_copyright_copy", new ResultEntranceEventLambda(index));
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportSuccess(String duration, String fps, String resolution, String projectId, String projectType, String vipType, boolean isProjectsSaved) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(duration, "duration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fps, "fps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolution, "resolution");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectType, "projectType");
        com.google.common.base.m_2.l0(isHomeProject() ? "ve_1_3_4_home_proj_export_succ" : "ve_1_4_3_editpage_export_succ", new ExportEventBundle(duration, fps, resolution, projectId, projectType, isProjectsSaved));
        // The push success event is sent only while AppSettings.pushEnabled is set, and it is sent
        // in addition to the main success event.
        if (AppSettings.pushEnabled) {
            com.google.common.base.m_2.j0("ve_1_13_push_editpage_export_succ");
        }
        // The toolkit event is only sent for a non-null vipType that isBlank rejects.
        if (vipType != null && !kotlin.text.StringsKt.isBlank(vipType)) {
            com.google.common.base.m_2.l0("ve_1_10_toolkit_editpage_export_succ", new HomeActionBundleFiller(vipType));
        }
        // Collects vidma media from the current project's pipClips. A null project or a null list
        // contributes nothing.
        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
        ArrayList vidmaMediaInfos = null;
        ArrayList pipClips;
        ArrayList vidmaClips;
        if (mediaEditProject != null && (pipClips = mediaEditProject.pipClips) != null) {
            vidmaClips = new ArrayList<>();
            for (Object obj : pipClips) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((MediaInfo) obj).getProvider(), "vidma")) {
                    vidmaClips.add(obj);
                }
            }
        } else {
            vidmaClips = null;
        }
        // currentProject is read a second time for mediaInfos, independently of the pipClips pass.
        MediaEditProject mediaEditProject2 = StreamingProjectManager.currentProject;
        if (mediaEditProject2 != null) {
            ArrayList mediaInfos = mediaEditProject2.mediaInfos;
            if (mediaInfos != null) {
                vidmaMediaInfos = new ArrayList<>();
                for (Object obj2 : mediaInfos) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((MediaInfo) obj2).getProvider(), "vidma")) {
                        vidmaMediaInfos.add(obj2);
                    }
                }
            }
        }
        // Pip clips come first, then media infos. An object present in both lists is added twice
        // and reported twice.
        ArrayList allVidmaMedia = new ArrayList<>();
        if (vidmaClips != null) {
            allVidmaMedia.addAll(vidmaClips);
        }
        if (vidmaMediaInfos != null) {
            allVidmaMedia.addAll(vidmaMediaInfos);
        }
        // One event per item. For example, 2 vidma pip clips and 1 vidma media info give 3 events,
        // pip clips first.
        for (MediaInfo info : (ArrayList<MediaInfo>) allVidmaMedia) {
            com.google.common.base.m_2.l0("ve_3_stock_vidma_res_export", new MediaInfoEventBundle(info));
        }
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportFail(String duration, String fps, String resolution, String projectType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(duration, "duration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fps, "fps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolution, "resolution");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectType, "projectType");
        // Same home or edit-page name choice as success, with no extra events.
        com.google.common.base.m_2.l0(isHomeProject() ? "ve_1_3_4_home_proj_export_fail" : "ve_1_4_3_editpage_export_fail", new ExportDetailsEvent(duration, fps, resolution, projectType));
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportPlay() {
        com.google.common.base.m_2.j0("ve_1_5_1_export_play");
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportStart(String fps, String resolution, String projectId, String projectType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fps, "fps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolution, "resolution");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectType, "projectType");
        com.google.common.base.m_2.l0(isHomeProject() ? "ve_1_3_4_home_proj_export_start" : "ve_1_4_3_editpage_export_start", new ExportStartEvent(fps, resolution, projectId, projectType));
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportCancelTimeRemain(String projectType, String projectDuration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectType, "projectType");
        com.google.common.base.m_2.l0("ve_1_4_3_export_cancel_timeremain", new ExportEventBundleFiller(projectDuration, this, projectType));
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportShow() {
        com.google.common.base.m_2.l0("ve_1_5_export_show", new ExportEntranceEventBundle(this));
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportCancel(String projectType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectType, "projectType");
        // The home cancel event carries no project type. Only the edit-page variant sends it.
        if (isHomeProject()) {
            com.google.common.base.m_2.j0("ve_1_3_4_home_proj_export_cancel");
        } else {
            com.google.common.base.m_2.l0("ve_1_4_3_editpage_export_cancel", new ProjectTypeEventBundle(projectType));
        }
    }

    @Override // com.synerix.android.mvmaker.mveditor.export.ExportEventTracker
    public void onExportBack() {
        com.google.common.base.m_2.j0("ve_1_5_2_export_back");
    }

    public final boolean isHomeProject() {
        // Blocks on the lazy value the first time, and later calls return the cached Boolean.
        return ((Boolean) this.homeFlag.getValue()).booleanValue();
    }
}
