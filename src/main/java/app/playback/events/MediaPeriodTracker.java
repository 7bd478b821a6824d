/*
 * Tracks PeriodId values for a player and keeps a map from each tracked period to a Timeline.
 * findCurrentPeriod uses isMatchingPeriod to pick, from a queue, the period that matches the
 * player's current position. updateTimelineMap rebuilds the map from the queue and from the
 * playing, reading and previous periods, and reuses an earlier timeline for a period the new one
 * cannot resolve. Nothing in this class assigns the three period fields, so their values come from
 * callers.
 */
package app.playback.events;

import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.j2_2;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;
import com.google.common.collect.h2_2;
import com.google.common.collect.m2_2;
import com.google.common.collect.r0_2;
import com.google.common.collect.v0_2;
import com.google.common.collect.x0_2;
import com.google.common.collect.z0;

import mediasource.PeriodId;
import util.CompileStatus;

public final class MediaPeriodTracker {

    public final j2_2 player;

    public PeriodId playingPeriod;

    public PeriodId previousPeriod;
    /**
     * Ordered periods that updateTimelineMap scans. While the queue is non-empty, it decides which
     * periods get map entries.
     */
    public v0_2 periodQueue;
    /**
     * updateTimelineMap replaces this map wholesale. addTimelinePeriod reads it back as the source
     * of earlier timelines.
     */
    public m2_2 periodIdToTimeline;

    public PeriodId readingPeriod;

    public MediaPeriodTracker(j2_2 player) {
        this.player = player;
        r0_2 emptyIterator = v0_2.c;
        this.periodQueue = h2_2.g;
        this.periodIdToTimeline = m2_2.i;
    }

    public static PeriodId findCurrentPeriod(Player player, v0_2 queue, PeriodId fallback, j2_2 period) {
        g0_2 exoPlayer = (g0_2) player;
        Timeline timeline = exoPlayer.q();
        int windowIndex = exoPlayer.n();
        Object uid = timeline.q() ? null : timeline.m(windowIndex);
        // groupIndex is -1 when exoPlayer.x() or timeline.q() is true. Otherwise it is looked up
        // from the window's j2_2, using the converted exoPlayer.o() position minus period.f().
        int groupIndex = (exoPlayer.x() || timeline.q()) ? -1 : timeline.f(windowIndex, period).b(CompileStatus.convertPosition(exoPlayer.o()) - period.f());
        int i = 0;
        while (true) {
            // Queue entries are tried in order and the first match wins. fallback is considered
            // only when the queue is empty, so a non-empty queue with no match yields null.
            if (i >= queue.size()) {
                if (queue.isEmpty() && fallback != null && isMatchingPeriod(fallback, uid, exoPlayer.x(), exoPlayer.k(), exoPlayer.l(), groupIndex)) {
                    return fallback;
                }
                return null;
            }
            PeriodId candidate = (PeriodId) queue.get(i);
            if (isMatchingPeriod(candidate, uid, exoPlayer.x(), exoPlayer.k(), exoPlayer.l(), groupIndex)) {
                return candidate;
            }
            i++;
        }
    }

    public static boolean isMatchingPeriod(PeriodId periodId, Object uid, boolean playingAd, int adGroup, int adIndex, int nextGroup) {
        if (!periodId.uid.equals(uid)) {
            return false;
        }
        int groupIndex = periodId.groupIndex;
        // Once the uid matches, there are two ways to match. When playingAd is true, groupIndex
        // and indexInGroup must equal adGroup and adIndex. Otherwise groupIndex must be -1 and
        // nextGroupIndex must equal nextGroup: for example, playingAd false, groupIndex -1,
        // nextGroupIndex 2 and nextGroup 2 match.
        if ((playingAd && groupIndex == adGroup && periodId.indexInGroup == adIndex) || (!playingAd && groupIndex == -1 && periodId.nextGroupIndex == nextGroup)) {
            return true;
        }
        return false;
    }

    public final void addTimelinePeriod(x0_2 builder, PeriodId periodId, Timeline timeline) {
        if (periodId == null) {
            return;
        }
        // A period the new timeline resolves (b() is not -1) is stored with that timeline.
        // Otherwise the timeline from the previous map is reused, and if there is none the period
        // gets no entry.
        if (timeline.b(periodId.uid) != -1) {
            builder.j(periodId, timeline);
            return;
        }
        Timeline storedTimeline = (Timeline) this.periodIdToTimeline.get(periodId);
        if (storedTimeline != null) {
            builder.j(periodId, storedTimeline);
        }
    }

    public final void updateTimelineMap(Timeline timeline) {
        x0_2 builder = z0.a();
        // With an empty queue, the previous, reading and playing periods are added in turn. Each
        // is skipped if it equals one already added, so no key is put twice.
        if (this.periodQueue.isEmpty()) {
            addTimelinePeriod(builder, this.previousPeriod, timeline);
            if (!checks.ClipEffectHelper.areEqual(this.readingPeriod, this.previousPeriod)) {
                addTimelinePeriod(builder, this.readingPeriod, timeline);
            }
            if (!checks.ClipEffectHelper.areEqual(this.playingPeriod, this.previousPeriod) && !checks.ClipEffectHelper.areEqual(this.playingPeriod, this.readingPeriod)) {
                addTimelinePeriod(builder, this.playingPeriod, timeline);
            }
        } else {
            int i = 0;
            while (true) {
                if (i >= this.periodQueue.size()) {
                    break;
                }
                addTimelinePeriod(builder, (PeriodId) this.periodQueue.get(i), timeline);
                i++;
            }
            // The playing period is added after the queued ones unless the queue already holds it.
            if (!this.periodQueue.contains(this.playingPeriod)) {
                addTimelinePeriod(builder, this.playingPeriod, timeline);
            }
        }
        // Any period not added in this pass loses its stored timeline.
        this.periodIdToTimeline = builder.c();
    }
}
