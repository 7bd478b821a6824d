/*
 * Tracks one listed transition: its TransitionInfo, a local folder under the app's files directory
 * named by the transition id, and a download or extract state with a progress number and a status
 * live data. The constructor points path at that folder. For non-asset transitions whose folder
 * passes a check, it resolves the resource and fragment shader paths straight away. updateState
 * turns a VfxState and a rate into a progress inside that state's range. initPath walks a folder
 * to set the resource directory and the first .frag file on the TransitionInfo.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.p0_2;

import coil.request.p_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.mvmaker.mveditor.App;
import kotlin.jvm.internal.Intrinsics;

import format.StringFormatter;
import core.BeatPosition;
import strings.BuilderFactory;
import app.util.CommonUtils;
import asset.VfxState;

import java.io.File;
import java.util.Locale;

import kotlin.io.FilesKt;

public final class TransitionArchive {
    /**
     * -1 after a failure; otherwise a number inside the current state's range.
     */
    public int progress;
    public String fragmentPath;
    public final p0_2 stateLiveData;
    public final TransitionInfo transitionInfo;
    public String path;
    /**
     * Set by the adapter at bind time when this row's id matches the selected item's id.
     */
    public boolean pendingLoad;
    /**
     * Volatile, so a state written by updateState on one thread is seen by the next isDownloading
     * read on another.
     */
    public volatile VfxState state;

    public TransitionArchive(TransitionInfo transitionInfo) {
        Intrinsics.checkNotNullParameter(transitionInfo, "transitionInfo");
        this.transitionInfo = transitionInfo;
        this.path = "";
        App app = App.instance;
        // Joins the files directory path, "/transition/" and the transition id.
        String joinPaths = BuilderFactory.joinPaths(p_2.c().getFilesDir().getAbsolutePath(), "/transition/", transitionInfo.getTransitionId());
        this.path = joinPaths;
        // Asset transitions are never resolved here, and a folder that fails the check is left for
        // onExtracted to resolve later.
        if (!transitionInfo.isAssets() && coil.fetch.d_2.C(joinPaths)) {
            initPath(joinPaths);
        }
        // Starts ABSENT with progress 0 until updateState is called.
        this.state = VfxState.ABSENT;
        this.fragmentPath = "";
        this.stateLiveData = new p0_2();
    }

    /**
     * Each set bit in mask replaces an argument with its default: 2 sets rate to 0, 4 sets isStart
     * false, 8 sets isEnd false and 0x10 sets isFailed false. Failure wins over start, and start
     * wins over end. Otherwise progress is interpolated and truncated: for a range of 20 to 80, a
     * rate of 0.5 gives 20 + (int)(0.5*60) = 50, and 0.99 gives 20 + 59 = 79. Rate is not clamped.
     */
    public static VfxState updateState(TransitionArchive transitionArchive, VfxState mattingControllerModule, float rate, boolean isStart, boolean isEnd, boolean isFailed, int mask) {
        if ((mask & 2) != 0) {
            rate = 0.0F;
        }
        if ((mask & 4) != 0) {
            isStart = false;
        }
        if ((mask & 8) != 0) {
            isEnd = false;
        }
        if ((mask & 0x10) != 0) {
            isFailed = false;
        }
        transitionArchive.state = mattingControllerModule;
        if (isFailed) {
            transitionArchive.progress = -1;
        } else if (isStart) {
            transitionArchive.progress = ((Number) mattingControllerModule.getRange().getStart()).intValue();
        } else if (isEnd) {
            transitionArchive.progress = ((Number) mattingControllerModule.getRange().getEnd()).intValue();
        } else {
            BeatPosition range = mattingControllerModule.getRange();
            transitionArchive.progress = ((Number) range.getStart()).intValue() + ((int) (rate * (((Number) range.getEnd()).intValue() - ((Number) range.getStart()).intValue())));
        }
        // Logging happens only when level 3 is enabled; the extra helper log also needs
        // debugEnabled.
        if (CommonUtils.isLevelEnabled(3)) {
            String str = "updateState vfxState: " + mattingControllerModule + ", rate:" + rate + ", isStart:" + isStart + ", isEnd:" + isEnd + ", isFailed: " + isFailed + ", progress:" + transitionArchive.progress;
            Log.d("TransitionArchive", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("TransitionArchive", str);
            }
        }
        return transitionArchive.state;
    }

    /** The transition this item lists (transitionInfo, as the panel reads it). */
    public final TransitionInfo getInfo() {
        return transitionInfo;
    }

    /** What EventCollector posts when a status arrives: the progress (100 = ready). */
    public final int getStatus() {
        return this.progress;
    }

    /** Where the status goes to the transition list (stateLiveData). */
    public final p0_2 getStatusLiveData() {
        return this.stateLiveData;
    }

    /** Where the archive was extracted. */
    public final String getLocalExtractDir() {
        return this.path;
    }

    /** The archive is ready: its shader folder is read from the extract directory. */
    public final void onExtracted(String dir) {
        initPath(dir);
    }

    /**
     * True for the whole DOWNLOAD state. In EXTRACT it stays true only until progress reaches the
     * end of EXTRACT's range, after which the archive no longer counts as busy.
     */
    public final boolean isDownloading() {
        return state == VfxState.DOWNLOAD || (state == VfxState.EXTRACT && progress < ((Number) VfxState.EXTRACT.getRange().getEnd()).intValue());
    }

    /** isDownloading under the name the item click uses (a download or unpack is under way). */
    public final boolean isPreparing() {
        return isDownloading();
    }

    /**
     * Null or empty input is ignored, since TextUtils.isEmpty covers both. For asset transitions
     * the walk is skipped and resDir is simply set to the given path.
     */
    public final void initPath(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String str2 = "";
        if (!this.transitionInfo.isAssets()) {
            // Walks the whole tree top-down, keeping only entries accepted by
            // ShaderDirectoryFilter.
            kotlin.sequences.Sequence filteredFiles = kotlin.sequences.SequencesKt.filter(FilesKt.walk(new File(str), kotlin.io.FileWalkDirection.TOP_DOWN), ShaderDirectoryFilter.INSTANCE);
            java.util.Iterator fileIterator = filteredFiles.iterator();
            while (fileIterator.hasNext()) {
                File file = (File) fileIterator.next();
                if (CommonUtils.isLevelEnabled(2)) {
                    String message = coil.fetch.d_2.D("filename : ", file.getName(), "TransitionArchive");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("TransitionArchive", message);
                    }
                }
                // The resource directory becomes the folder of the last walked file
                String parent = file.getParent();
                if (parent != null) {
                    str = parent;
                }
            }
            // The shaders subfolder of the resolved directory, not of the folder originally passed
            // in.
            String shaderDir = str + "/shaders";
            String[] list = new File(shaderDir).list();
            // File.list gives null when the folder is missing or not a directory; the fragment
            // path is then left unchanged, but resDir is still set below.
            if (list != null) {
                int length = list.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        str2 = null;
                        break;
                    }
                    String str3 = list[i];
                    Intrinsics.checkNotNull(str3);
                    // Compared in lower case with Locale.ROOT, so a name like "Main.FRAG" matches
                    // while the original spelling is kept for the path.
                    String lowerCase = str3.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // The first match in File.list order wins, and that order is not guaranteed to
                    // be sorted.
                    if (kotlin.text.StringsKt.endsWith(lowerCase, ".frag", false)) {
                        str2 = str3;
                        break;
                    }
                    i++;
                }
                // Null means no .frag file was found, so the fragment path keeps its earlier
                // value.
                if (str2 != null) {
                    String str4 = shaderDir + "/" + str2;
                    this.transitionInfo.setFragmentPath(str4);
                    if (CommonUtils.isLevelEnabled(3)) {
                        String format$0 = StringFormatter.formatLogMessage("fragmentPath :  ", this.transitionInfo.getFragmentPath(), "TransitionArchive");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.debug("TransitionArchive", format$0);
                        }
                    }
                }
            }
        }
        // Set even when no shader was found, pointing at the last folder the walk resolved.
        this.transitionInfo.setResDir(str);
    }
}
