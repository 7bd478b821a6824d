/*
 * Export analytics for the slideshow editor page, overriding the lifecycle callbacks of
 * ExportEventTracker. Each callback logs one fixed event name through m_2.j0. Show and success
 * also log a second push event when AppSettings.pushEnabled is set. The duration, fps, resolution
 * and project-type arguments are checked for null but are not put into any event.
 */
package com.synerix.android.mvmaker.mveditor.export;

import com.synerix.android.mvmaker.base.AppSettings;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

public final class SlideshowExportListener extends ExportEventTracker {
    @Override
    public final void onExportFail(String duration, String fps, String resolution, String projectType) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(fps, "fps");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(projectType, "projectType");
        // Only the fixed failure event is sent; the checked arguments are not included.
        m_2.j0("ve_10_4_slideshow_editpage_export_fail");
    }

    @Override
    public final void onExportSuccess(
        String duration,
        String fps,
        String resolution,
        String extraInfo,
        String projectType,
        String extraDetail,
        boolean flag
    ) {
        // extraInfo, extraDetail and flag are neither checked nor used.
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(fps, "fps");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(projectType, "projectType");
        m_2.j0("ve_10_4_slideshow_editpage_export_succ");
        // The push event is sent in addition to the normal success event, not instead of it.
        if (AppSettings.pushEnabled) {
            m_2.j0("ve_1_13_push_ss_editpage_export_succ");
        }
    }

    @Override
    public final void onExportShow() {
        m_2.j0("ve_10_4_slideshow_editpage_export_start");
        AppSettings appSettings = AppSettings.instance;
        if (AppSettings.pushEnabled) {
            m_2.j0("ve_1_13_push_ss_editpage_export_start");
        }
    }

    @Override
    public final void onExportCancel(String projectType) {
        Intrinsics.checkNotNullParameter(projectType, "projectType");
        m_2.j0("ve_10_4_slideshow_editpage_export_cancel");
    }
}
