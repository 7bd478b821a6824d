/*
 * Draws square-cropped frame thumbnails for the timeline range between rangeStartUs and
 * rangeEndUs. loadFrames runs when the width changes: it splits the range into one slot per
 * thumbnail width and records each slot's media clip and source time, and onMeasure sizes the view
 * from the slot count. Only slots in the index range set by updateVisibleRange are drawn, cached
 * icons directly and otherwise the last drawn bitmap while an icon is requested. onIconReady
 * redraws when a visible slot's request finishes, and drawing cancels requests for slots out of
 * view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.FrameTime;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsIconGenerator;

import common.ClipEffectHelper;
import core.Lazy;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackRangeThumbnailView extends View implements NvsIconGenerator.IconCallback {
    /**
     * Media clip for each slot, at the same index as frames; slots with no clip under them are
     * skipped in both lists.
     */
    public final ArrayList clipInfos;
    public final Lazy blankPaint;
    public final Rect destRect;
    /**
     * First and last partly visible slot indexes, both inclusive; both are -1 when the view is off
     * screen.
     */
    public int firstIndex;
    /**
     * One FrameTime per slot: duration is passed to the icon generator as the frame time, and
     * position holds the pending icon task id, 0 when there is none.
     */
    public final ArrayList frames;
    public final Lazy iconGenerator;
    /**
     * Most recent bitmap drawn from the cache; it is reused to fill slots whose icon is not ready
     * yet.
     */
    public Bitmap lastBitmap;
    public int lastIndex;
    public final Rect localRect;
    /**
     * Set when the visible range is requested before the view has a width, so the next draw
     * computes the range instead of drawing.
     */
    public boolean needsLayout;
    /**
     * Measured width, computed from the slot count only while it is not yet positive and kept
     * after that.
     */
    public int contentWidth;
    public final Lazy screenWidth;
    public final Lazy thumbnailWidth;
    /**
     * loadFrames multiplies both bounds by 1000 before comparing them with clip points in µs.
     */
    public long rangeEndUs;
    public long rangeStartUs;
    public final Rect srcRect;
    public final Rect globalRect;

    public TrackRangeThumbnailView(Context context) {
        super(context, null, -1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.clipInfos = new ArrayList();
        this.frames = new ArrayList();
        this.iconGenerator = ClipEffectHelper.lazy(TrackValueSupplier.iconGeneratorFactory);
        this.srcRect = new Rect();
        this.destRect = new Rect();
        this.globalRect = new Rect();
        this.localRect = new Rect();
        this.thumbnailWidth = ClipEffectHelper.lazy(new ThumbWidthSupplier(this));
        this.firstIndex = -1;
        this.lastIndex = -1;
        this.screenWidth = ClipEffectHelper.lazy(TrackValueSupplier.fullWidthFactory);
        this.blankPaint = ClipEffectHelper.lazy(TrackValueSupplier.paintFactory);
    }

    private final Paint getBlankPaint() {
        return (Paint) this.blankPaint.getValue();
    }

    private final NvsIconGenerator getIconGenerator() {
        return (NvsIconGenerator) this.iconGenerator.getValue();
    }

    private final int getScreenWidth() {
        return ((Number) this.screenWidth.getValue()).intValue();
    }

    private final int getThumbnailWidth() {
        return ((Number) this.thumbnailWidth.getValue()).intValue();
    }

    /**
     * Slot i starts at i thumbnail widths from the left and is one thumbnail wide and full height;
     * e.g. with 60 px thumbnails, slot 3 covers x 180..240.
     */
    private final void setDestRect(int i4) {
        Rect rect = this.destRect;
        rect.left = i4 * getThumbnailWidth();
        rect.top = 0;
        rect.right = rect.left + getThumbnailWidth();
        rect.bottom = getHeight();
    }

    /**
     * Draws the last cached bitmap into the current destination rect; does nothing until a bitmap
     * has been drawn once.
     */
    private final void setPlaceholder(Canvas canvas) {
        Bitmap bitmap = this.lastBitmap;
        if (bitmap != null) {
            setSrcRect(bitmap);
            this.lastBitmap = bitmap;
            canvas.drawBitmap(bitmap, this.srcRect, this.destRect, (Paint) null);
        }
    }

    /**
     * Selects the centred square of the bitmap; e.g. a 160x90 bitmap gives an inset of (160 - 90)
     * / 2 = 35, so source x 35..125 at full height. Taller bitmaps are cropped at the top and
     * bottom in the same way.
     */
    private final void setSrcRect(Bitmap bitmap) {
        if (bitmap.getWidth() > bitmap.getHeight()) {
            int width = (bitmap.getWidth() - bitmap.getHeight()) / 2;
            this.srcRect.set(width, 0, bitmap.getWidth() - width, bitmap.getHeight());
        } else {
            int height = (bitmap.getHeight() - bitmap.getWidth()) / 2;
            this.srcRect.set(0, height, bitmap.getWidth(), bitmap.getHeight() - height);
        }
    }

    /**
     * Recomputes firstIndex and lastIndex from the part of the view shown on screen, and
     * invalidates only when they change.
     */
    public final void updateVisibleRange() {
        // Before layout there is no width, so the work waits for the next onDraw.
        if (getWidth() == 0) {
            this.needsLayout = true;
            return;
        }
        this.needsLayout = false;
        Rect rect = this.globalRect;
        getGlobalVisibleRect(rect);
        int screenWidth = getScreenWidth();
        // The view counts as off screen when its global rect lies wholly left of 0 or right of the
        // screen width; both indexes are then reset to -1 without invalidating.
        if (rect.left < screenWidth && rect.right > 0) {
            Rect rect2 = this.localRect;
            getLocalVisibleRect(rect2);
            // Visible local pixels become slot indexes; e.g. visible x 130..400 with 60 px
            // thumbnails gives floor(130/60) = 2 and ceil(400/60) = 7.
            int floor = (int) ((float) Math.floor((float) rect2.left / getThumbnailWidth()));
            int ceil = (int) ((float) Math.ceil((float) rect2.right / getThumbnailWidth()));
            if (floor != this.firstIndex || ceil != this.lastIndex) {
                this.firstIndex = floor;
                this.lastIndex = ceil;
                invalidate();
            }
        } else {
            this.firstIndex = -1;
            this.lastIndex = -1;
        }
    }

    // Picks, for each thumbnail slot, the clip under that time and the frame time inside it
    public final void loadFrames() {
        ArrayList arrayList = this.frames;
        arrayList.clear();
        ArrayList arrayList2 = this.clipInfos;
        arrayList2.clear();
        getIconGenerator().cancelTask(0L);
        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
        MediaEditProject mediaEditProject2 = StreamingProjectManager.currentProject;
        // With no current project, both lists stay empty after the clears above.
        if (mediaEditProject2 == null) {
            return;
        }
        Iterable mediaInfos = mediaEditProject2.mediaInfos;
        // Slot count is the width divided by the thumbnail width, rounded up; e.g. 400 px / 60 px
        // gives 7.
        int ceil = (int) ((float) Math.ceil((float) getWidth() / getThumbnailWidth()));
        long j4 = this.rangeEndUs - this.rangeStartUs;
        for (int i11 = 0; i11 < ceil; i11++) {
            long j5 = this.rangeStartUs;
            long j6 = 1000;
            // Spreads slots evenly from the range start in µs: (i * (end - start) * 1000) / count
            // + start * 1000; e.g. start 0, end 7000 and 7 slots put slot 2 at 2000000 µs.
            long j7 = (((i11 * j4) * j6) / ceil) + (j5 * j6);
            Iterator it = mediaInfos.iterator();
            Object match = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                ClipInfo mediaInfo = (MediaInfo) next;
                // The first clip whose [in, out) interval holds the slot time wins; an out point
                // equal to the time does not match.
                if (mediaInfo.getInPointUs() <= j7 && mediaInfo.getOutPointUs() > j7) {
                    match = next;
                    break;
                }
            }
            MediaInfo mediaInfo2 = (MediaInfo) match;
            if (mediaInfo2 != null) {
                arrayList2.add(mediaInfo2);
                // Converts timeline time to source time as the offset into the clip plus its
                // trim-in; e.g. slot 2000000, in point 1500000 and trim 300000 give 800000.
                long inPointUs = (j7 - mediaInfo2.getInPointUs()) + mediaInfo2.getTrimInUs();
                // Images and placeholder clips always use frame time 0.
                if (mediaInfo2.isImage() || mediaInfo2.getPlaceholder()) {
                    inPointUs = 0;
                }
                arrayList.add(new FrameTime(inPointUs));
            }
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getIconGenerator().setIconCallback(this);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with onAttachedToWindow, which registers this view as the generator's callback.
        getIconGenerator().release();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A deferred range request is handled here and this frame is skipped; updateVisibleRange
        // invalidates if the range changed.
        if (this.needsLayout) {
            updateVisibleRange();
            return;
        }
        // A lastIndex of 0 or -1 means there is nothing to draw.
        if (this.lastIndex <= 0) {
            return;
        }
        if (CommonUtils.isLevelEnabled(3)) {
            StringBuilder sb = com.mbridge.msdk.dycreator.baseview.a_2.r(" onDraw.size: ", this.clipInfos.size(), " index range: [", this.firstIndex, ", ");
            sb.append(this.lastIndex);
            sb.append("]");
            String sb3 = sb.toString();
            Log.d("TrackRangeThumbnailView", sb3);
            if (CommonUtils.debugEnabled) {
                LogHelper.log("TrackRangeThumbnailView", sb3);
            }
        }
        try {
            int size = this.frames.size();
            // Walks every slot, not only the visible ones, so that requests for hidden slots can
            // be cancelled.
            for (int i4 = 0; i4 < size; i4++) {
                Object reloadedFrame = this.frames.get(i4);
                Intrinsics.checkNotNullExpressionValue(reloadedFrame, "get(...)");
                FrameTime reloadedFrame2 = (FrameTime) reloadedFrame;
                Object reloadedFrame3 = this.clipInfos.get(i4);
                Intrinsics.checkNotNullExpressionValue(reloadedFrame3, "get(...)");
                ClipInfo reloadedFrame4 = (MediaInfo) reloadedFrame3;
                int i5 = this.firstIndex;
                if (i4 <= this.lastIndex && i5 <= i4) {
                    setDestRect(i4);
                    String validFilePath = reloadedFrame4.getValidFilePath();
                    // The cache lookup is skipped for blank paths and placeholder clips.
                    Bitmap iconFromCache = (kotlin.text.StringsKt.isBlank(validFilePath) || reloadedFrame4.getPlaceholder()) ? null : getIconGenerator().getIconFromCache(validFilePath, reloadedFrame2.duration, 0);
                    // Placeholder clips are filled with the blank paint instead of an image.
                    if (reloadedFrame4.getPlaceholder()) {
                        canvas.drawRect(this.destRect, getBlankPaint());
                    } else if (iconFromCache == null) {
                        setPlaceholder(canvas);
                        Object reloadedFrame5 = this.frames.get(i4);
                        Intrinsics.checkNotNullExpressionValue(reloadedFrame5, "get(...)");
                        FrameTime reloadedFrame6 = (FrameTime) reloadedFrame5;
                        Object reloadedFrame7 = this.clipInfos.get(i4);
                        Intrinsics.checkNotNullExpressionValue(reloadedFrame7, "get(...)");
                        ClipInfo reloadedFrame8 = (MediaInfo) reloadedFrame7;
                        // Requests the icon and stores the returned task id in position so that
                        // onIconReady can find the slot.
                        reloadedFrame6.position = getIconGenerator().getIcon(reloadedFrame8.getValidFilePath(), reloadedFrame6.duration, 0);
                    } else {
                        setSrcRect(iconFromCache);
                        this.lastBitmap = iconFromCache;
                        canvas.drawBitmap(iconFromCache, this.srcRect, this.destRect, (Paint) null);
                    }
                } else {
                    long j4 = reloadedFrame2.position;
                    // A slot out of view with a pending request has it cancelled and its id reset
                    // to 0.
                    if (j4 > 0) {
                        getIconGenerator().cancelTask(j4);
                        reloadedFrame2.position = 0L;
                    }
                }
            }
        } catch (Throwable th) {
            // Any exception while drawing is wrapped and dropped, and the remaining slots go
            // undrawn in this frame.
            ResultKt.createFailure(th);
        }
    }

    @Override // com.meicam.sdk.NvsIconGenerator.IconCallback
    public final void onIconReady(Bitmap bitmap, long j4, long j5) {
        if (bitmap == null) {
            return;
        }
        Iterator it = this.frames.iterator();
        int i4 = 0;
        while (true) {
            if (it.hasNext()) {
                if (((FrameTime) it.next()).position == j5) {
                    break;
                } else {
                    i4++;
                }
            } else {
                i4 = -1;
                break;
            }
        }
        if (i4 >= 0) {
            int i5 = this.firstIndex;
            if (i4 <= this.lastIndex && i5 <= i4) {
                invalidate();
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i4, int i5) {
        super.onMeasure(i4, i5);
        // contentWidth is fixed at the first measure where it comes out positive; later changes to
        // the slot count do not resize the view.
        if (this.contentWidth <= 0) {
            this.contentWidth = this.frames.size() * getThumbnailWidth();
        }
        setMeasuredDimension(this.contentWidth, View.MeasureSpec.getSize(i5));
    }

    @Override // android.view.View
    public final void onSizeChanged(int i4, int i5, int i8, int i10) {
        // Slots are rebuilt only when the width changes, not when only the height changes.
        if (i4 != i8) {
            loadFrames();
        }
        super.onSizeChanged(i4, i5, i8, i10);
    }
}
