/*
 * Tracks one effect archive on disk and its load state. The constructor keeps the root path,
 * creating it when non-empty, then initialize looks under it for a folder named from fileName and,
 * through findValidDir, for a folder holding accepted files; if one is found the state becomes
 * EXTRACT at its range end. updateState writes state and frameProgress together, and needsDownload
 * reads both, so the two fields move as a pair.
 */
package com.synerix.android.vfx.vfx.archive;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.p0_2;

import app.media.filter.MediaFileFilter;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.NameFilter;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import core.BeatPosition;
import core.Lazy;

import helper.ClipEffectHelper;

import asset.VfxState;

import keyboard.KeyboardUtils;

public final class VfxArchive {
    public static final Lazy lazyInstance = ClipEffectHelper.createLazy(VfxGsonProvider.PROVIDER);
    /** @noinspection FieldMayBeFinal */
    public String rootPath = "";
    /**
     * Name under rootPath whose folder initialize checks; null or empty skips the lookup.
     */
    public final String fileName;

    public String version;

    /**
     * The folder findValidDir found, or null when none was found.
     */
    public File extractedDir;

    /**
     * Volatile so other threads read the latest state; it stays ABSENT unless initialize finds an
     * extracted folder.
     */
    public volatile VfxState state = VfxState.ABSENT;

    /**
     * Set by updateState: the state range's start, its end, an interpolated point, or -1 after a
     * failure.
     */
    public int frameProgress;

    public final p0_2 stateLiveData = new p0_2();

    /** Set while a fetch (download and unpack) of this archive runs (ArchiveFetchCoroutine). */
    public volatile boolean fetching;

    public final boolean isFetching() {
        return fetching;
    }

    /** The filter type an adjust archive applies (the adjust type's lower-case name); set by the adjust list loader. */
    public String type;

    /** The folder an adjust archive was loaded from (the vfx path its filter uses); set with type. */
    public File file;

    public VfxArchive(String str, String str2, String str3) {
        // A null root is kept as an empty string, and directories are only created for a non-empty
        // path.
        this.rootPath = str == null ? "" : str;
        if (!TextUtils.isEmpty(str)) {
            new File(str).mkdirs();
        }
        this.fileName = str2;
        this.version = str3;
        // Runs last because it reads rootPath and fileName, which are set above.
        initialize();
    }

    /** An archive kept under [rootPath] with no download url or version (yet). */
    public VfxArchive(String rootPath) {
        this(rootPath, (String) null, (String) null);
    }

    public VfxArchive(String dir, int i) {
        // Bit 1 of i drops dir: i = 1 yields an empty root, while i = 0 keeps dir.
        this((i & 1) != 0 ? null : dir, (String) null, (String) null);
    }

    /**
     * Returns dir if it holds matching files, else the first sub directory that does, else null.
     */
    public static File findValidDir(File dir) {
        // The directory is valid once NameFilter(24) accepts any entry; listFiles returns null for
        // a non-directory, which falls through to the sub directory search.
        File[] dirs = dir.listFiles(new NameFilter(24));
        if (dirs != null && dirs.length != 0) {
            return dir;
        }
        // Sub directories are searched depth first, and the sub directory itself is returned
        // rather than the deeper folder that matched.
        File[] subDirs = dir.listFiles(new MediaFileFilter(7));
        if (subDirs != null) {
            for (File subDir : subDirs) {
                Intrinsics.checkNotNull(subDir);
                if (findValidDir(subDir) != null) {
                    return subDir;
                }
            }
        }
        return null;
    }

    public final void initialize() {
        if (this.fileName != null && this.fileName.length() != 0) {
            File realFile = new File(this.rootPath, KeyboardUtils.toDirName(this.fileName));
            if (realFile.exists()) {
                this.extractedDir = findValidDir(realFile);
            }
        }
        // Mask 22 sets bits 2, 4 and 16, so rate, isStart and isFailed take their defaults while
        // isEnd keeps true; progress becomes the EXTRACT range end.
        if (isExtracted()) {
            updateState(this, VfxState.EXTRACT, 0.0f, false, true, false, 22);
        }
    }

    /**
     * Each set bit of i swaps an argument for its default: 2 gives rate 0, while 4, 8 and 16 give
     * false for isStart, isEnd and isFailed; the new state is returned.
     */
    public static VfxState updateState(VfxArchive vfxArchive, VfxState vfxState, float f, boolean z, boolean z2, boolean z3, int i) {
        float f2;
        boolean z4;
        boolean z5;
        if ((i & 2) != 0) {
            f2 = 0.0f;
        } else {
            f2 = f;
        }
        if ((i & 4) != 0) {
            z4 = false;
        } else {
            z4 = z;
        }
        if ((i & 8) != 0) {
            z5 = false;
        } else {
            z5 = z2;
        }
        boolean z6 = (i & 16) == 0 ? z3 : false;
        if (CommonUtils.isLevelEnabled(3)) {
            StringBuilder append = new StringBuilder().append("updateState vfxState: ").append(vfxState).append(", rate:").append(f2).append(", isStart:").append(z4).append(", isEnd:").append(z5).append(", isFailed: ");
            append.append(z6);

            String sb = append.toString();
            Log.d("VFXArchive", sb);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VFXArchive", sb);
            }
        }
        vfxArchive.state = vfxState;
        int progress;

        // Failure wins over start, start over end; otherwise with range 10 to 50 and rate 0.5,
        // progress is 10 + (int)(40 * 0.5) = 30.
        if (z6) {
            progress = -1;
        } else if (z4) {
            progress = ((Number) vfxState.getRange().getStart()).intValue();
        } else if (z5) {
            progress = ((Number) vfxState.getRange().getEnd()).intValue();
        } else {
            BeatPosition range = vfxState.getRange();
            progress = ((Number) range.getStart()).intValue() + ((int) ((((Number) range.getEnd()).intValue() - ((Number) range.getStart()).intValue()) * f2));
        }
        vfxArchive.frameProgress = progress;
        return vfxArchive.state;
    }

    /**
     * True only if extractedDir is set, still exists and still passes findValidDir.
     */
    public final boolean isExtracted() {
        if (this.extractedDir != null) {
            if (extractedDir.exists()) {
                File d = this.extractedDir;
                Intrinsics.checkNotNull(d);
                return findValidDir(d) != null;
            }
        }
        return false;
    }

    public final boolean needsDownload() {

        // True only while downloading, or while extracting with progress below the EXTRACT range
        // end; an archive initialize marked EXTRACT at its end gives false.
        if ((this.state != VfxState.DOWNLOAD)
                && ((this.state != VfxState.EXTRACT) || (frameProgress >= ((Number) VfxState.EXTRACT.getRange().getEnd()).intValue()))) {
            return false;
        }
        return true;
    }
}
