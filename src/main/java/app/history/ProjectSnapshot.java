/*
 * Holds a project's state for history, can clone it, and looks clips and captions up by uuid.
 * copy() builds a second snapshot field by field, routing each list through
 * ViewExtensions.copyList and each nested info object through its own copy path. Each find method
 * scans one or two lists in order and returns the first element whose uuid equals the argument, or
 * null when nothing matches.
 */
package app.history;

import app.reflect.ViewExtensions;

import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProjectSnapshot extends HistoryProject {

    /**
     * Null values stay null in the copy. Non-null ratio info goes through the RatioInfo copy
     * constructor, cover info through its copy(), and each list through ViewExtensions.copyList.
     */
    public final ProjectSnapshot copy() {
        ProjectSnapshot projectSnapshot = new ProjectSnapshot();
        projectSnapshot.setWidthPart(getWidthPart());
        projectSnapshot.setHeightPart(getHeightPart());
        projectSnapshot.setOriginalW(getOriginalW());
        projectSnapshot.setOriginalH(getOriginalH());
        RatioInfo ratioInfo = getRatioInfo();
        projectSnapshot.setRatioInfo(ratioInfo != null ? new RatioInfo(ratioInfo) : null);
        ArrayList captionInfoList = getCaptionInfoList();
        projectSnapshot.setCaptionInfoList(captionInfoList != null ? ViewExtensions.copyList(captionInfoList) : null);
        ArrayList compoundCaptionInfoList = getCompoundCaptionInfoList();
        projectSnapshot.setCompoundCaptionInfoList(compoundCaptionInfoList != null ? ViewExtensions.copyList(compoundCaptionInfoList) : null);
        ArrayList videoClipInfoList = getVideoClipInfoList();
        projectSnapshot.setVideoClipInfoList(videoClipInfoList != null ? ViewExtensions.copyList(videoClipInfoList) : null);
        ArrayList audioClipInfoList = getAudioClipInfoList();
        projectSnapshot.setAudioClipInfoList(audioClipInfoList != null ? ViewExtensions.copyList(audioClipInfoList) : null);
        ArrayList pipClipInfoList = getPipClipInfoList();
        projectSnapshot.setPipClipInfoList(pipClipInfoList != null ? ViewExtensions.copyList(pipClipInfoList) : null);
        ArrayList videoFxInfoList = getVideoFxInfoList();
        projectSnapshot.setVideoFxInfoList(videoFxInfoList != null ? ViewExtensions.copyList(videoFxInfoList) : null);
        CoverInfo coverInfo = getCoverInfo();
        projectSnapshot.setCoverInfo(coverInfo != null ? coverInfo.copy() : null);
        // Duration, project path and creation version are plain values passed across unchanged.
        projectSnapshot.setDurationMs(getDurationMs());
        projectSnapshot.setProjectPath(getProjectPath());
        projectSnapshot.setProjectCreateVersion(getProjectCreateVersion());
        return projectSnapshot;
    }

    /**
     * Searches captionInfoList first and falls back to compoundCaptionInfoList only when no plain
     * caption matches. Returns null when neither list has the uuid or both lists are null. A uuid
     * present in both lists resolves to the plain caption.
     */
    public final BaseCaptionInfo findCaptionInfoByUuid(String uuid) {
        // A null uuid throws at once instead of being compared against every element.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        ArrayList captionInfoList = getCaptionInfoList();
        BaseCaptionInfo baseCaptionInfo = null;
        if (captionInfoList != null) {
            Iterator iterator = captionInfoList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                // Every element is cast to CaptionInfo, so the list must hold only that type or
                // the cast throws.
                CaptionInfo captionInfo = (CaptionInfo) iterator.next();
                if (Intrinsics.areEqual(captionInfo.getUuid(), uuid)) {
                    baseCaptionInfo = captionInfo;
                    break;
                }
            }
            // The early return keeps a plain-caption match from being overwritten by the compound
            // search. baseCaptionInfo is still null here when nothing matched, so the second scan
            // starts clean.
            if (baseCaptionInfo != null) {
                return baseCaptionInfo;
            }
        }
        ArrayList compoundCaptionInfoList = getCompoundCaptionInfoList();
        if (compoundCaptionInfoList != null) {
            Iterator compoundIterator = compoundCaptionInfoList.iterator();
            while (true) {
                if (!compoundIterator.hasNext()) {
                    break;
                }
                // Same cast rule: compound entries must be CompoundCaptionInfo.
                CompoundCaptionInfo compoundCaptionInfo = (CompoundCaptionInfo) compoundIterator.next();
                if (Intrinsics.areEqual(compoundCaptionInfo.getUuid(), uuid)) {
                    baseCaptionInfo = compoundCaptionInfo;
                    break;
                }
            }
        }
        return baseCaptionInfo;
    }

    /** The snapshot's main-track clips (videoClipInfoList). */
    public final java.util.ArrayList<MediaInfo> getMediaInfos() {
        return getVideoClipInfoList();
    }

    /**
     * Looks only in pipClipInfoList and returns the first clip with an equal uuid; a null list or
     * no match gives null. Comparison uses Intrinsics.areEqual, so a clip whose uuid is null never
     * matches the non-null argument.
     */
    public final MediaInfo findMediaInfoByUuid(String uuid) {
        MediaInfo mediaInfo;
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        ArrayList pipClipInfoList = getPipClipInfoList();
        if (pipClipInfoList != null) {
            Iterator iterator = pipClipInfoList.iterator();
            Object match = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                MediaInfo candidate = (MediaInfo) element;
                if (Intrinsics.areEqual(candidate.getUuid(), uuid)) {
                    match = element;
                    break;
                }
            }
            mediaInfo = (MediaInfo) match;
        } else {
            mediaInfo = null;
        }
        return mediaInfo;
    }

    /**
     * Scans videoClipInfoList (the list getMediaInfos returns), not pipClipInfoList. Returns the
     * first clip with an equal uuid, or null when the list is null or holds no match.
     */
    public final MediaInfo findStickerInfoByUuid(String uuid) {
        MediaInfo mediaInfo;
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        ArrayList videoClipInfoList = getVideoClipInfoList();
        if (videoClipInfoList != null) {
            Iterator iterator = videoClipInfoList.iterator();
            Object match = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                MediaInfo candidate = (MediaInfo) element;
                if (Intrinsics.areEqual(candidate.getUuid(), uuid)) {
                    match = element;
                    break;
                }
            }
            mediaInfo = (MediaInfo) match;
        } else {
            mediaInfo = null;
        }
        return mediaInfo;
    }
}
