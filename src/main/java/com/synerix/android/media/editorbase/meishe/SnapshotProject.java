/*
 * Holds a project's cover, five lists (video, picture-in-picture, caption, audio and video-effect
 * items) and its duration in milliseconds. The fields are final, and equals, hashCode and toString
 * cover all seven of them. A constructor taking any List copies each list into a new ArrayList, so
 * later changes to the caller's lists do not reach the snapshot. The getters hand back the stored
 * lists under the names the restore step reads.
 */
package com.synerix.android.media.editorbase.meishe;

import com.synerix.android.media.editorbase.base.CoverInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotProject {
    /**
     * May be null: equals compares it through areEqual, and hashCode maps null to 0.
     */
    public final CoverInfo coverInfo;

    public final List videoInfoList;

    public final List pipInfoList;

    public final List captionModelList;

    public final List audioInfoList;

    public final List videoFxInfoList;

    public final long durationMs;

    /** The same snapshot from any lists (each is copied into its own ArrayList). */
    public SnapshotProject(CoverInfo coverInfo, java.util.List videoInfoList, java.util.List pipInfoList,
            java.util.List captionModelList, java.util.List audioInfoList, java.util.List videoFxInfoList,
            long durationMs) {
        // The arguments are ArrayLists, so overload resolution picks the ArrayList constructor and
        // the call does not recurse. A null list throws NullPointerException from new ArrayList.
        this(coverInfo, new ArrayList(videoInfoList), new ArrayList(pipInfoList), new ArrayList(captionModelList),
                new ArrayList(audioInfoList), new ArrayList(videoFxInfoList), durationMs);
    }

    /**
     * Stores the given lists as they are, without copying, so the caller can still mutate them
     * through its own references.
     */
    public SnapshotProject(
            CoverInfo coverInfo,
            ArrayList videoInfoList,
            ArrayList pipInfoList,
            ArrayList captionModelList,
            ArrayList audioInfoList,
            ArrayList videoFxInfoList,
            long durationMs) {
        this.coverInfo = coverInfo;
        this.videoInfoList = videoInfoList;
        this.pipInfoList = pipInfoList;
        this.captionModelList = captionModelList;
        this.audioInfoList = audioInfoList;
        this.videoFxInfoList = videoFxInfoList;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof final SnapshotProject other)) return false;

            final CoverInfo coverInfo = other.coverInfo;

            // areEqual also treats two null covers as equal.
            if (!Intrinsics.areEqual(this.coverInfo, coverInfo)) return false;

            if (!Intrinsics.areEqual(videoInfoList, other.videoInfoList)) return false;

            if (!Intrinsics.areEqual(pipInfoList, other.pipInfoList)) return false;

            if (!Intrinsics.areEqual(captionModelList, other.captionModelList)) return false;

            if (!Intrinsics.areEqual(audioInfoList, other.audioInfoList)) return false;

            if (!Intrinsics.areEqual(videoFxInfoList, other.videoFxInfoList)) return false;

            return durationMs == other.durationMs;
    }

    @Override
    public final int hashCode() {
        {
            final CoverInfo $this$hashCode = coverInfo;

            // Combines the fields as in a Kotlin data class, multiplying by 31 at each step. The
            // lists are dereferenced directly, so a null list throws here even though equals would
            // accept it.
            return (((((($this$hashCode == null ? 0 : $this$hashCode.hashCode()) * 31 + this
                    .videoInfoList.hashCode()) * 31 + this.pipInfoList.hashCode()) * 31 + this.captionModelList.hashCode()) * 31 + this.audioInfoList.hashCode()) * 31 + this.videoFxInfoList.hashCode()) * 31 + Long.hashCode(this.durationMs);
        }
    }

    @Override
    public final String toString() {
        return "SnapshotProject(coverInfo="
                + this.coverInfo
                + ", videoInfoList="
                + this.videoInfoList
                + ", pipInfoList="
                + this.pipInfoList
                + ", captionModelList="
                + this.captionModelList
                + ", audioInfoList="
                + this.audioInfoList
                + ", videoFxInfoList="
                + this.videoFxInfoList
                + ", durationMs="
                + this.durationMs
                + ")";
    }

    // The lists under the names the export page's restore step reads (TrialBannerClickLambda).

    public final List getVideoClips() {
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // snapshot.
        return videoInfoList;
    }

    public final List getPipClips() {
        return pipInfoList;
    }

    public final List getCaptions() {
        return captionModelList;
    }

    /** The fourth list, the audio clips (the restore step names it stickers). */
    public final List getStickers() {
        return audioInfoList;
    }

    public final List getEffects() {
        return videoFxInfoList;
    }
}
