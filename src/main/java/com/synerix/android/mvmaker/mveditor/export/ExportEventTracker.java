/*
 * Hooks for export-screen analytics. Subclasses must supply cancel, fail, show and success. The
 * other hooks default to no-ops, some of which only reject null arguments. The final wrappers
 * release and reportCopied forward to onExportBack and onCopyrightCopy.
 */
package com.synerix.android.mvmaker.mveditor.export;

public abstract class ExportEventTracker {
    public abstract void onExportCancel(String projectType);

    public abstract void onExportFail(String duration, String fps, String resolution, String projectType);

    public abstract void onExportShow();

    public abstract void onExportSuccess(String duration, String fps, String resolution, String projectId, String projectType, String vipType, boolean isProjectsSaved);

    /**
     * checkNotNullParameter throws on null fps, resolution or projectType. projectId is not
     * checked and may be null.
     */
    public void onExportStart(String fps, String resolution, String projectId, String projectType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fps, "fps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolution, "resolution");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectType, "projectType");
    }

    public void onExportPlay() {
    }

    public void onExportBack() {
    }

    /** The export screen is left by back once the export has ended: reported as onExportBack. */
    public final void release() {
        onExportBack();
    }

    /**
     * projectDuration is not checked, so it may be null.
     */
    public void onExportCancelTimeRemain(String projectType, String projectDuration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectType, "projectType");
    }

    public void onCopyrightShow() {
    }

    /**
     * reportCopied passes its song count here as index.
     */
    public void onCopyrightCopy(int index) {
    }

    /** The music credits were copied from the export screen ([count] songs): onCopyrightCopy. */
    public final void reportCopied(int count) {
        onCopyrightCopy(count);
    }
}
