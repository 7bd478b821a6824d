/*
 * Tracks one downloadable background picture and its progress. The constructor works out the file
 * name under the app's background folder and reuses a file already there unless the bean says
 * otherwise. updateState turns a VfxState phase and a rate within that phase into an integer
 * progress. getStatus, isPreparing and toStatus read or drive that shared state and progress, and
 * a live data object is exposed for observers.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import android.util.Log;

import androidx.lifecycle.p0_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundBean;

import java.io.File;

import app.util.CommonUtils;
import asset.VfxState;

public final class BackgroundArchive {
    public final BackgroundBean bean;
    public int progress;
    /**
     * Starts as ABSENT; volatile so that a write on one thread is visible to readers on other
     * threads.
     */
    public volatile VfxState state;
    public String dirPath = "";
    public final String key = "";
    public final p0_2 liveData = new p0_2();

    public BackgroundArchive(BackgroundBean bean) {
        this.bean = bean;
        String dir = this.dirPath = com.mbridge.msdk.dycreator.baseview.a_2.j(coil.request.p_2.c().getFilesDir().getAbsolutePath(), "/background");
        try {
            String url = bean.downloadUrl;
            // Keeps everything from the last '/' onward, so "x/b.jpg" gives "/b.jpg" with the
            // slash included; a URL with no '/' makes substring throw, and the catch below handles
            // it.
            String fileName = url.substring(kotlin.text.StringsKt.lastIndexOf(url, "/", kotlin.text.StringsKt.getLastIndex(url), false));
            String localPath = dir + "/" + fileName;
            // Reuse an already downloaded file when allowed.
            if (!bean.ignoreLocal && new File(localPath).exists()) {
                bean.localPath = localPath;
            }
        } catch (Throwable e) {
            // Any failure here, such as a null downloadUrl, is swallowed; localPath keeps its old
            // value and the archive is still built in the ABSENT state.
            kotlin.ResultKt.createFailure(e);
        }
        this.state = VfxState.ABSENT;
    }

    // Each set bit of mask makes the matching argument take its default value.
    public static VfxState updateState(BackgroundArchive archive, VfxState vfxState, float rate, boolean isEnd, boolean isFailed, int mask) {
        int intValue;
        float actualRate = (mask & 2) != 0 ? 0.0f : rate;
        boolean end = (mask & 8) != 0 ? false : isEnd;
        boolean failed = (mask & 16) != 0 ? false : isFailed;
        archive.state = vfxState;
        // A failure takes priority and gives progress -1; otherwise an end gives the phase's upper
        // bound, and anything else is interpolated inside the phase range.
        if (failed) {
            intValue = -1;
        } else if (end) {
            intValue = ((Number) vfxState.getRange().getSecond()).intValue();
        } else {
            core.BeatPosition range = vfxState.getRange();
            int start = ((Number) range.getFirst()).intValue();
            // Linear interpolation inside the phase: for a range of 20 to 80 and a rate of 0.5,
            // (80 - 20) * 0.5 + 20 gives 50.
            intValue = (int) ((((Number) range.getSecond()).intValue() - ((Number) range.getFirst()).intValue()) * actualRate) + start;
        }
        archive.progress = intValue;
        if (CommonUtils.isLevelEnabled(3)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("updateState vfxState: ");
            sb2.append(vfxState);
            sb2.append(", rate:");
            sb2.append(actualRate);
            sb2.append(", isStart:");
            // isStart is always logged as false.
            sb2.append(false);
            sb2.append(", isEnd:");
            sb2.append(end);
            sb2.append(", isFailed: ");
            sb2.append(failed);
            sb2.append(", progress:");
            sb2.append(archive.progress);
            String message = sb2.toString();
            Log.d("BackgroundArchive", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("BackgroundArchive", message);
            }
        }
        return archive.state;
    }

    /** What EventCollector posts when a status arrives: the progress (100 = ready). */
    public final int getStatus() {
        return this.progress;
    }

    public final p0_2 getStatusLiveData() {
        return this.liveData;
    }

    /** Where the downloaded picture was put (logged by EventCollector). */
    public final String getLocalExtractDir() {
        return this.bean.localPath;
    }

    /** updateState with every argument given: the status the download channel sends. */
    public final VfxState toStatus(VfxState vfxState, float rate, boolean isEnd, boolean isFailed) {
        return updateState(this, vfxState, rate, isEnd, isFailed, 0);
    }

    public final boolean isPreparing() {
        // The archive is preparing while downloading, or while extracting before progress reaches
        // EXTRACT's upper bound.
        return this.state == VfxState.DOWNLOAD || (this.state == VfxState.EXTRACT && this.progress < ((Number) VfxState.EXTRACT.getRange().getSecond()).intValue());
    }
}
