/*
 * An Android view that draws a crop rectangle over a dimmed surround, with eight drag handles
 * (four corners and four edge midpoints), and reshapes that rectangle from one-finger drags. On
 * ACTION_DOWN it picks a handle with getTouchHandle, records the raw touch start and a copy of the
 * rectangle in lastRect, and fetches the limit quadrilateral from the listener. Each ACTION_MOVE
 * builds a candidate from lastRect plus the finger delta, clamps it against the aspect ratio, the
 * view bounds and that quadrilateral, then commits it only if it passes the corner and size
 * checks. ACTION_UP queues message 1001 on the main-thread handler; handleMessage then re-centers
 * the rectangle through setRectSize and reports scale and anchor offset through onRectMoved.
 * onDraw fades the shadow alpha a step per frame, and all of this shares state through the public
 * fields cropRect, activeHandle, isInteracting and cropPoints.
 */
package app.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.LiveWindowTransEndListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout;
import com.vidma.editor.R;

import content.RankClipAdapter;

import effect.ClipEffectHelper;

import math.BuilderFactory;

import timeline.TimelineUtils;

import java.util.ArrayList;

public final class CropRectView extends View {
    /**
     * Computed once at class load through ClipEffectHelper.dpToPx; onDraw caps the drawn corner
     * arm at the rectangle's current width and height, so a tiny rectangle never gets arms longer
     * than its sides.
     */
    public static final int cornerLength = ClipEffectHelper.dpToPx(20f);  // 拐角框长
    /**
     * The drawn edge handle and its touch zone in getTouchHandle both use min(edgeHandleLength,
     * side / 3), so hit area and drawing stay the same length.
     */
    public static final int edgeHandleLength = ClipEffectHelper.dpToPx(30f); // 边线手柄长度 (中点手柄)
    public static final int cornerStrokeWidth = ClipEffectHelper.dpToPx(4f); // 拐角框线宽
    /**
     * Besides sizing the hit zones, this is the smallest side length the drag code allows:
     * free-ratio drags keep each side at least this long, and fixed-ratio candidates must exceed
     * it on both sides to be applied.
     */
    public static final int touchRectSize = ClipEffectHelper.dpToPx(50f); // 边线 / 拐角touch容错

    /**
     * Held in this view's own coordinates; onTouchEvent changes it in place on every accepted
     * move, and setRectSize overwrites it centered in the view.
     */
    public final RectF cropRect = new RectF();  // 实时显示的裁剪矩形，即画面显示的裁剪区域

    /**
     * -1 means the finger is on no handle; getTouchHandle sets it on ACTION_DOWN and the 1001
     * settle resets it. onDraw highlights the stroke whose number matches, and getAnchorOnScreen
     * reads it to find the opposite corner.
     */
    public int activeHandle = -1;  // 1左上,2左下,3右上,4右下,5左边,6上边,7右边,8下边
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; each move takes its delta from these,
     * so the delta is total travel since the press, not since the last event.
     */
    public float touchStartX, touchStartY;
    /** A redraw asked for and not run yet; the posted redraw task clears it and invalidates once. */
    public boolean pendingInvalidate;

    public final Paint borderPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint cornerPaint = new Paint();
    /**
     * Used instead of cornerPaint for whichever corner or edge stroke matches activeHandle.
     */
    public final Paint activeCornerPaint = new Paint();

    /**
     * Inset used in several bounds: the lowest allowed left edge, the top and bottom clamps after
     * each move, the cap on the right edge through getMaxRectWidth, and the margin on each side
     * when the free-ratio settle fits the rectangle into the view.
     */
    public final int padding = SizeConstants.ITEM_SIZE;

    /**
     * Set only by setRectSize; the fixed-ratio branch of the 1001 settle restores the rectangle to
     * this size, so it acts as the base size that a fixed-ratio drag springs back to.
     */
    public float rectWidth;   // 全局的宽
    public float rectHeight;  // 全局的高
    /**
     * Width divided by height. With 1.5, a 400-pixel tall rectangle is made 600 wide by the
     * fixed-ratio formulas, for example right = left + (bottom - top) * ratio.
     */
    public float widthHeightRatio = -1f; // 宽高比，<= 0 表示自由比例

    /**
     * Reused for every stroke in onDraw and reset between shapes, so no Path is allocated per
     * frame.
     */
    public final Path borderPath = new Path();
    public final Path polygonPath = new Path();
    public final Paint polygonPaint = new Paint();

    /**
     * Bound to the main looper so messages run on the UI thread; ACTION_UP sends it code 1001 with
     * an 800 ms delay, and handleMessage below decides what codes 1001 and 1002 do.
     */
    public final Handler uiHandler;
    /**
     * Read once at construction; used as the right end of the shadow bands, in the fixed-ratio
     * lowest left edge and, through getMaxRectWidth, in the cap on the right edge.
     */
    public final int screenWidth = TimelineUtils.getScreenWidth();
    /**
     * Drives the thirds grid in onDraw and the direction in which getShadowAlpha fades;
     * setInteracting sets it to true at once but defers the false case by 300 ms.
     */
    public boolean isInteracting = false;

    public CutRectListener transformListener;

    public boolean drawTest = false;
    /**
     * Target alpha the shadow fades back up to while not interacting: ACTION_DOWN lowers it to 160
     * and the 1001 settle returns it to 200.
     */
    public int shadowAlphaMax = 200;
    /**
     * Limit quadrilateral from the listener's getLimitRect, read as four PointF values. The clamps
     * treat 0→1 as the top edge, 3→2 as the bottom edge, 3→0 as the left edge and 2→1 as the right
     * edge, so the points run top-left, top-right, bottom-right, bottom-left. Null means no limit
     * check.
     */
    public ArrayList cropPoints;

    /**
     * Snapshot of cropRect at ACTION_DOWN; every move recomputes the dragged edges from this
     * snapshot plus the total delta, so rejected or clamped moves do not pile up rounding.
     */
    public final RectF lastRect = new RectF(); // 按下时的裁剪矩形

    public CropRectView(Context context) {
        super(context);

        // Border and corner strokes share the drag color; the touch color marks only the handle
        // being dragged.
        final int drag = RankClipAdapter.getColor(getContext(), R.color.color_drag);
        borderPaint.setColor(drag);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);

        cornerPaint.setColor(drag);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(8f);

        final int drag_touch = RankClipAdapter.getColor(getContext(), R.color.color_drag_touch);
        activeCornerPaint.setColor(drag_touch);
        activeCornerPaint.setStyle(Paint.Style.STROKE);
        activeCornerPaint.setStrokeWidth(8f);

        polygonPaint.setColor(Color.WHITE);
        polygonPaint.setStyle(Paint.Style.STROKE);
        polygonPaint.setStrokeWidth(6f);

        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeWidth(10f);
        // Start at the resting target so the first frame draws a full shadow without fading in.
        shadowPaint.setAlpha(shadowAlphaMax);

        // The dispatcher gets this view so that delayed messages can reach it after the touch that
        // queued them has ended.
        uiHandler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 0));
    }

    // 1001: 松手后将裁剪框回正并通知缩放; 1002: 刷新限制区域
    public static void handleMessage(CropRectView cropRectView, Message message) {
        // Codes other than 1001 and 1002 fall through and are ignored.
        int what = message.what;
        if (what != 1001) {
            if (what != 1002) {
                return;
            }

            // Code 1002 only refetches the limit quadrilateral and redraws; it does not touch the
            // rectangle.
            CutRectListener transformListener = cropRectView.transformListener;
            cropRectView.cropPoints = transformListener != null ? ((CutRectHandler) transformListener).getLimitRect() : null;
            cropRectView.invalidate();
        } else if (!cropRectView.isInteracting) {
            CutRectListener waitingListener = cropRectView.transformListener;

            // Clears the waiting state that ACTION_UP set on the layout and on its callback's
            // host, so that state lasts from release until the settle.
            if (waitingListener != null) {
                CutRectLayout layout = ((CutRectHandler) waitingListener).getRectLayout();
                layout.setOnWaiting(false);
                CropListener callback = layout.waitingCallback;
                if (callback != null) {
                    ((LiveWindowTransEndListener) callback).host.setWaiting(false);
                }
            }

            // Fixed-ratio settle: only after a handle was dragged, the rectangle returns to its
            // base size and the zoom factor tells the listener how much the content must scale to
            // fill it.
            if (cropRectView.widthHeightRatio > 0) {
                if (cropRectView.activeHandle > 0) {
                    RectF rect = cropRectView.cropRect;
                    float rectW = rect.right - rect.left;
                    float rectH = rect.bottom - rect.top;
                    // The smaller of the two ratios is taken. With base 800x450 and a dragged
                    // rectangle of 400x225 both ratios are 2.0, so scale is 2; with 400x250 it is
                    // min(2.0, 1.8) = 1.8.
                    float scale = cropRectView.rectWidth / Math.abs(rectW);
                    float scaleY = cropRectView.rectHeight / Math.abs(rectH);
                    if (scale > scaleY) {
                        scale = scaleY;
                    }

                    // Taken before re-centering, and it depends on activeHandle, which is why the
                    // reset to -1 comes last: it is the screen point of the corner opposite the
                    // dragged handle, and the difference from its position after re-centering is
                    // the offset sent to onRectMoved.
                    Point oldAnchor = cropRectView.getAnchorOnScreen();
                    cropRectView.setRectSize(cropRectView.rectWidth, cropRectView.rectHeight);
                    cropRectView.invalidate();
                    Point newAnchor = cropRectView.getAnchorOnScreen();

                    if (cropRectView.transformListener != null) {
                        Point offset = new Point();
                        offset.x = newAnchor.x - oldAnchor.x;
                        offset.y = newAnchor.y - oldAnchor.y;
                        CutRectListener movedListener = cropRectView.transformListener;

                        if (movedListener != null) {
                            ((CutRectHandler) movedListener).onRectMoved(scale, offset, oldAnchor);
                        }
                    }
                }
            } else {
                // Free-ratio settle: the rectangle keeps its current aspect and is scaled to fit
                // the view minus padding on all sides. With activeHandle at -1, getAnchorOnScreen
                // returns (0,0) before and after, so the offset is zero.
                Point oldAnchor = cropRectView.getAnchorOnScreen();
                RectF rect = cropRectView.cropRect;
                float width = rect.width();
                float height = rect.height();
                float aspect = width / height;
                int availableWidth = cropRectView.getWidth() - (cropRectView.padding * 2);
                int availableHeight = cropRectView.getHeight() - (cropRectView.padding * 2);
                float availableW = 1.0f * availableWidth;
                float availableH = availableHeight;
                Point size = new Point();

                // Wider than the available area means width-bound. Example: available 1000x1400
                // and rectangle 500x250 give aspect 2 > 0.71, so size becomes 1000x500; a 300x600
                // rectangle gives 0.5, so height-bound, 700x1400.
                if (aspect > availableW / availableH) {
                    size.x = availableWidth;
                    // The int casts truncate, so the fitted size can be a pixel short of the exact
                    // aspect.
                    size.y = (int) (availableW / aspect);
                } else {
                    size.y = availableHeight;
                    size.x = (int) (availableH * aspect);
                }

                cropRectView.setRectSize(size.x, size.y);
                cropRectView.invalidate();
                Point newAnchor = cropRectView.getAnchorOnScreen();

                if (cropRectView.transformListener != null) {
                    // Here the larger ratio is taken. For the 500x250 to 1000x500 example both are
                    // 2.0; they differ only by the truncation above.
                    float scale = cropRectView.rectWidth / width;
                    float scaleY = cropRectView.rectHeight / height;

                    if (scale < scaleY) {
                        scale = scaleY;
                    }

                    Point offset = new Point();
                    offset.x = newAnchor.x - oldAnchor.x;
                    offset.y = newAnchor.y - oldAnchor.y;
                    CutRectListener movedListener = cropRectView.transformListener;

                    if (movedListener != null) {
                        ((CutRectHandler) movedListener).onRectMoved(scale, offset, oldAnchor);
                    }
                }
            }

            // Clears the drag state only after the anchors were read, and restores the resting
            // shadow target so onDraw fades the surround back up to 200.
            cropRectView.touchStartX = 0.0f;
            cropRectView.touchStartY = 0.0f;
            cropRectView.activeHandle = -1;
            cropRectView.shadowAlphaMax = 200;
            cropRectView.invalidate();
        }
    }

    /**
     * Z component of (first - origin) × (second - origin); its sign tells on which side of the
     * line origin→first the point second lies, and it is zero when the three are collinear.
     * Example: origin (0,0), first (1,0), second (0,1) gives 1·1 - 0·0 = 1.
     */
    public static float crossProduct(PointF origin, PointF first, PointF second) {
        float firstX = first.x;
        float originX = origin.x;
        float secondY = second.y;
        float originY = origin.y;
        return ((secondY - originY) * (firstX - originX)) - ((first.y - originY) * (second.x - originX));
    }

    /**
     * Finds the x where the line through start and end reaches height y; fraction is 0 at start
     * and 1 at end, and the blend is handed to BuilderFactory.lerp. When start.y equals end.y the
     * divisor is zero, so fraction becomes infinite or NaN under float rules.
     */
    public static float xAtY(PointF start, PointF end, float y) {
        float startY = start.y;
        float fraction = (y - startY) / (end.y - startY);
        float endX = end.x;
        float startX = start.x;
        return BuilderFactory.lerp(endX, startX, fraction, startX);
    }

    /**
     * Same as xAtY with the axes swapped: the y on the line through start and end at the given x,
     * with fraction measured from start.x; a vertical segment makes the divisor zero.
     */
    public static float yAtX(PointF start, PointF end, float x) {
        float startX = start.x;
        float fraction = (x - startX) / (end.x - startX);
        float endY = end.y;
        float startY = start.y;
        return BuilderFactory.lerp(endY, startY, fraction, startY);
    }

    /**
     * Treats the quadrilateral as convex with corners in order: a point is inside when it lies on
     * the same side of both opposite edges 0→1 and 2→3, and of both 1→2 and 3→0. A zero cross
     * product counts as inside, so points on an edge pass. Unit square example: (0.5,0.5) gives
     * products 0.25 and 0.25, so true; (2,0.5) gives -1 · 2 < 0 on the second pair, so false.
     */
    public static boolean isPointInQuad(PointF corner0, PointF corner1, PointF corner2, PointF corner3, PointF point) {
        if (crossProduct(corner0, corner1, point) * crossProduct(corner2, corner3, point) >= 0.0f && crossProduct(corner1, corner2, point) * crossProduct(corner3, corner0, point) >= 0.0f) {
            return true;
        }
        return false;
    }

    /**
     * Screen position of the corner opposite the active handle: top-left handle or left/top edge
     * gives bottom-right, bottom-left gives top-right, top-right or right edge gives bottom-left,
     * bottom-right or bottom edge gives top-left. Any other value, including -1, leaves the point
     * at (0,0).
     */
    private final Point getAnchorOnScreen() {
        Point point = new Point();
        int[] location = new int[2];
        // The view's screen offset is added so that the anchor can be compared across the
        // re-centering and passed to a listener working in screen space; the casts truncate
        // fractions.
        getLocationOnScreen(location);
        switch (this.activeHandle) {
            case 1:
            case 5:
            case 6:
                point.x = (int) (location[0] + this.cropRect.right);
                point.y = (int) (location[1] + this.cropRect.bottom);
                break;
            case 2:
                point.x = (int) (location[0] + this.cropRect.right);
                point.y = (int) (location[1] + this.cropRect.top);
                break;
            case 3:
            case 7:
                point.x = (int) (location[0] + this.cropRect.left);
                point.y = (int) (location[1] + this.cropRect.bottom);
                break;
            case 4:
            case 8:
                point.x = (int) (location[0] + this.cropRect.left);
                point.y = (int) (location[1] + this.cropRect.top);
                break;
        }
        return point;
    }

    /**
     * The drag code uses this as a cap on the right edge's coordinate, together with the view
     * width and the limit quadrilateral.
     */
    private final int getMaxRectWidth() {
        return this.screenWidth - this.padding;
    }

    /**
     * The drag code uses this as the lowest allowed left coordinate, together with the fixed-ratio
     * minimum and the limit quadrilateral.
     */
    private final float getMinRectWidth() {
        return this.padding;
    }

    /**
     * Moves the shadow alpha 4 steps per frame toward 40 while interacting, or toward
     * shadowAlphaMax otherwise, and calls invalidate while a step was taken so that onDraw runs
     * again. When the next step would pass the bound, it returns the bound and stops asking for
     * frames. Example: 200 down to 40 takes 40 frames.
     */
    private final int getShadowAlpha() {
        int alpha = this.shadowPaint.getAlpha();
        int limit;
        if (this.isInteracting) {
            alpha -= 4;
            limit = 40;
            if (alpha >= 40) {
                invalidate();
                return alpha;
            }
        } else {
            alpha += 4;
            limit = this.shadowAlphaMax;
            if (alpha <= limit) {
                invalidate();
                return alpha;
            }
        }
        alpha = limit;
        return alpha;
    }

    /**
     * Hit-tests corners before edges, so where a small rectangle makes zones overlap a corner
     * wins; the corners are tested in the order 1, 2, 4, 3. Each zone reaches half of
     * touchRectSize outside the edge and a full touchRectSize inside it; with touchRectSize at 150
     * px, the top-left zone spans x from left-75 to left+150.
     */
    public final int getTouchHandle(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int size = touchRectSize;
        int half = size / 2;

        // 左上拐点
        if (x >= cropRect.left - half && x <= cropRect.left + size && y >= cropRect.top - half && y <= cropRect.top + size) {
            return 1;
        }

        float x2 = event.getX();
        float y2 = event.getY();

        // 左下拐点
        if (x2 >= cropRect.left - half && x2 <= cropRect.left + size && y2 >= cropRect.bottom - size && y2 <= cropRect.bottom + half) {
            return 2;
        }

        float x3 = event.getX();
        float y3 = event.getY();

        // 右下拐点
        if (x3 >= cropRect.right - size && x3 <= cropRect.right + half && y3 >= cropRect.bottom - size && y3 <= cropRect.bottom + half) {
            return 4;
        }

        float x4 = event.getX();
        float y4 = event.getY();

        // 右上拐点
        if (x4 >= cropRect.right - size && x4 <= cropRect.right + half && y4 >= cropRect.top - half && y4 <= size + cropRect.top) {
            return 3;
        }

        // 左边手柄
        float x5 = event.getX();
        float y5 = event.getY();
        float centerY = cropRect.centerY();
        // An edge zone along its edge is only as long as the drawn handle: min(edgeHandleLength, a
        // third of the side), centered on the midpoint. A 90-pixel tall rectangle gets a 30-pixel
        // zone, 15 above and 15 below center.
        float height = cropRect.height() / 3.0f;
        float halfHandleLeft = (edgeHandleLength > height ? height : edgeHandleLength) / 2.0f;

        if (x5 >= cropRect.left - half && x5 <= cropRect.left + size && (centerY - halfHandleLeft <= y5 && y5 <= centerY + halfHandleLeft)) {
            return 5;
        }

        // 上边手柄
        float x6 = event.getX();
        float y6 = event.getY();
        float centerX = cropRect.centerX();
        float width = cropRect.width() / 3.0f;
        float halfHandleTop = (edgeHandleLength > width ? width : edgeHandleLength) / 2.0f;

        if (centerX - halfHandleTop <= x6 && x6 <= centerX + halfHandleTop && (y6 >= cropRect.top - half && y6 <= cropRect.top + size)) {
            return 6;
        }

        // 右边手柄
        float x7 = event.getX();
        float y7 = event.getY();
        float centerY2 = cropRect.centerY();
        float height2 = cropRect.height() / 3.0f;
        float halfHandleRight = (edgeHandleLength > height2 ? height2 : edgeHandleLength) / 2.0f;

        if (x7 >= cropRect.right - size && x7 <= cropRect.right + half && (centerY2 - halfHandleRight <= y7 && y7 <= centerY2 + halfHandleRight)) {
            return 7;
        }

        // 下边手柄
        float x8 = event.getX();
        float y8 = event.getY();
        float centerX2 = cropRect.centerX();
        float width2 = cropRect.width() / 3.0f;
        float halfHandleBottom = (edgeHandleLength > width2 ? width2 : edgeHandleLength) / 2.0f;

        if (centerX2 - halfHandleBottom <= x8 && x8 <= centerX2 + halfHandleBottom && (y8 >= cropRect.bottom - size && y8 <= cropRect.bottom + half)) {
            return 8;
        }

        // -1 when the touch misses every zone; a move with no handle then only re-bases the touch
        // start.
        return -1;
    }

    /**
     * Hands out the live rectangle, not a copy, so changes made by a caller show up on the next
     * draw and move.
     */
    public final RectF getDrawRect() {
        return this.cropRect;
    }

    public final float getRectHeight() {
        return this.rectHeight;
    }

    public final float getRectWidth() {
        return this.rectWidth;
    }

    /**
     * True takes effect at once and redraws only when the value changes; false is never written
     * here, but a runnable is posted with a 300 ms delay, so the grid and the shadow fade stay in
     * their interacting state a little after release.
     */
    public final void setInteracting(boolean interacting) {
        if (!interacting) {
            postDelayed(new androidx.activity.DispatchRunnable(this, 26), 300L);
        } else if (this.isInteracting != interacting) {
            this.isInteracting = interacting;
            invalidate();
        }
    }

    public final void setOnTransformListener(CutRectListener cutRectListener) {
        this.transformListener = cutRectListener;
    }

    public final void setDrawTest(boolean drawTest) {
        this.drawTest = drawTest;
    }

    public final void setWidthHeightRatio(float ratio) {
        this.widthHeightRatio = ratio;
    }

    /**
     * Centers the rectangle in the view using the current view size and records the size as the
     * base for the fixed-ratio settle. Example: a 1080-wide view and width 800 give left 140 and
     * right 940. Before layout, getWidth and getHeight are 0, so the rectangle ends up centered on
     * the origin.
     */
    public final void setRectSize(float width, float height) {
        cropRect.left = (this.getWidth() - width) / 2.0f;
        cropRect.right = this.cropRect.left + width;

        cropRect.top = (this.getHeight() - height) / 2.0f;
        cropRect.bottom = this.cropRect.top + height;

        this.rectWidth = width;
        this.rectHeight = height;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Read first because it may call invalidate and so schedule the next fade frame.
        int shadowAlpha = this.getShadowAlpha();

        borderPath.reset();
        borderPath.moveTo(cropRect.left, cropRect.top);
        borderPath.lineTo(cropRect.right, cropRect.top);
        borderPath.lineTo(cropRect.right, cropRect.bottom);
        borderPath.lineTo(cropRect.left, cropRect.bottom);
        borderPath.lineTo(cropRect.left, cropRect.top);

        canvas.drawPath(borderPath, borderPaint);

        // Debug outline of the limit quadrilateral; it also refreshes cropPoints as a side effect,
        // and it needs at least four points.
        if (drawTest) {
            CutRectListener cutRectListener = this.transformListener;
            ArrayList limitRect2 = cutRectListener != null ? ((CutRectHandler) cutRectListener).getLimitRect() : null;
            this.cropPoints = limitRect2;

            if (limitRect2 != null) {
                if (limitRect2.size() >= 4) {
                    polygonPath.reset();
                    polygonPath.moveTo(((PointF) limitRect2.get(0)).x, ((PointF) limitRect2.get(0)).y);
                    polygonPath.lineTo(((PointF) limitRect2.get(1)).x, ((PointF) limitRect2.get(1)).y);
                    polygonPath.lineTo(((PointF) limitRect2.get(2)).x, ((PointF) limitRect2.get(2)).y);
                    polygonPath.lineTo(((PointF) limitRect2.get(3)).x, ((PointF) limitRect2.get(3)).y);
                    polygonPath.lineTo(((PointF) limitRect2.get(0)).x, ((PointF) limitRect2.get(0)).y);
                    canvas.drawPath(polygonPath, polygonPaint);
                }
            }
        }

        // Four shadow bands around the rectangle: a strip left of it, a full-width band above, a
        // strip right of it and a full-width band below, so no area is covered twice and the alpha
        // stays even.
        shadowPaint.setAlpha(shadowAlpha);

        canvas.drawRect(0.0f, cropRect.top, cropRect.left, cropRect.bottom, shadowPaint);
        canvas.drawRect(0.0f, 0.0f, screenWidth, cropRect.top, shadowPaint);
        canvas.drawRect(cropRect.right, cropRect.top, screenWidth, cropRect.bottom, shadowPaint);
        canvas.drawRect(0.0f, cropRect.bottom, screenWidth, getHeight(), shadowPaint);

        float rectW = cropRect.right - cropRect.left;
        float rectH = cropRect.bottom - cropRect.top;

        // 交互时绘制三等分辅助线
        if (isInteracting) {
            float thirdW = rectW / 3.0f;
            borderPath.moveTo(cropRect.left + thirdW, cropRect.top);
            borderPath.lineTo(cropRect.left + thirdW, cropRect.bottom);
            canvas.drawPath(borderPath, borderPaint);

            float twoThirdsW = thirdW * 2.0f;
            borderPath.moveTo(cropRect.left + twoThirdsW, cropRect.top);
            borderPath.lineTo(cropRect.left + twoThirdsW, cropRect.bottom);
            canvas.drawPath(borderPath, borderPaint);

            float thirdH = rectH / 3.0f;
            float twoThirdsH = 2.0f * thirdH;

            borderPath.moveTo(cropRect.left, cropRect.top + twoThirdsH);
            borderPath.lineTo(cropRect.right, cropRect.top + twoThirdsH);
            canvas.drawPath(borderPath, borderPaint);

            borderPath.moveTo(cropRect.left, cropRect.top + thirdH);
            borderPath.lineTo(cropRect.right, cropRect.top + thirdH);
            canvas.drawPath(borderPath, borderPaint);
        }

        // The arm length is capped by both sides, so a rectangle narrower or shorter than
        // cornerLength still gets arms that end inside it.
        float cornerLen = cornerLength;
        if (cornerLen > rectW) {
            cornerLen = rectW;
        }
        if (cornerLen > rectH) {
            cornerLen = rectH;
        }
        // Strokes are centered on their path, so moving each corner path in by half the stroke
        // width keeps the thick stroke inside the rectangle's edge instead of spilling over it.
        float halfStroke = cornerStrokeWidth / 2.0f;

        borderPath.reset();
        borderPath.moveTo((cropRect.left + cornerLen) + halfStroke, cropRect.top + halfStroke);
        borderPath.lineTo(cropRect.left + halfStroke, cropRect.top + halfStroke);
        borderPath.lineTo(cropRect.left + halfStroke, (cropRect.top + cornerLen) + halfStroke);

        // Corner numbering matches getTouchHandle: 1 top-left, 3 top-right, 4 bottom-right, 2
        // bottom-left; the matching one is drawn in the touch color.
        canvas.drawPath(borderPath, this.activeHandle == 1 ? activeCornerPaint : cornerPaint);

        borderPath.reset();
        borderPath.moveTo((cropRect.right - cornerLen) - halfStroke, cropRect.top + halfStroke);
        borderPath.lineTo(cropRect.right - halfStroke, cropRect.top + halfStroke);
        borderPath.lineTo(cropRect.right - halfStroke, (cropRect.top + cornerLen) + halfStroke);

        canvas.drawPath(borderPath, this.activeHandle == 3 ? activeCornerPaint : cornerPaint);

        borderPath.reset();
        borderPath.moveTo(cropRect.right - halfStroke, (cropRect.bottom - halfStroke) - cornerLen);
        borderPath.lineTo(cropRect.right - halfStroke, cropRect.bottom - halfStroke);
        borderPath.lineTo((cropRect.right - halfStroke) - cornerLen, cropRect.bottom - halfStroke);

        canvas.drawPath(borderPath, this.activeHandle == 4 ? activeCornerPaint : cornerPaint);

        borderPath.reset();
        borderPath.moveTo(cropRect.left + halfStroke, (cropRect.bottom - halfStroke) - cornerLen);
        borderPath.lineTo(cropRect.left + halfStroke, cropRect.bottom - halfStroke);
        borderPath.lineTo((cropRect.left + halfStroke) + cornerLen, cropRect.bottom - halfStroke);

        canvas.drawPath(borderPath, this.activeHandle == 2 ? activeCornerPaint : cornerPaint);

        // Same length rule as the edge touch zones: a third of the side when that is shorter than
        // edgeHandleLength, centered on the side's midpoint.
        float handleLen = edgeHandleLength;
        float handleW = handleLen > rectW / 3.0f ? rectW / 3.0f : handleLen;
        float handleH = handleLen > rectH / 3.0f ? rectH / 3.0f : handleLen;
        float centerY = cropRect.centerY();
        float centerX = cropRect.centerX();

        borderPath.reset();
        borderPath.moveTo(cropRect.left + halfStroke, centerY - (handleH / 2.0f));
        borderPath.lineTo(cropRect.left + halfStroke, (handleH / 2.0f) + centerY);
        canvas.drawPath(borderPath, this.activeHandle == 5 ? activeCornerPaint : cornerPaint);

        borderPath.reset();
        borderPath.moveTo(centerX - (handleW / 2.0f), cropRect.top + halfStroke);
        borderPath.lineTo((handleW / 2.0f) + centerX, cropRect.top + halfStroke);
        canvas.drawPath(borderPath, this.activeHandle == 6 ? activeCornerPaint : cornerPaint);

        borderPath.reset();
        borderPath.moveTo(cropRect.right - halfStroke, centerY - (handleH / 2.0f));
        borderPath.lineTo(cropRect.right - halfStroke, (handleH / 2.0f) + centerY);
        canvas.drawPath(borderPath, this.activeHandle == 7 ? activeCornerPaint : cornerPaint);

        borderPath.reset();
        borderPath.moveTo(centerX - (handleW / 2.0f), cropRect.bottom - halfStroke);
        borderPath.lineTo((handleW / 2.0f) + centerX, cropRect.bottom - halfStroke);
        canvas.drawPath(borderPath, this.activeHandle == 8 ? activeCornerPaint : cornerPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // More than two pointers are refused; exactly two are consumed by the final return without
        // changing the rectangle, and only a single pointer reaches the drag logic.
        int pointerCount = event.getPointerCount();

        if (pointerCount > 2) {
            return false;
        }

        event.getAction();
        // Stops the parent from taking over the gesture, so a scroll container around the view
        // cannot steal drags.
        getParent().requestDisallowInterceptTouchEvent(true);

        if (pointerCount != 2) {
            // Action codes 0, 1 and 2 are MotionEvent's down, up and move; others go to the
            // superclass.
            int action = event.getAction();
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            switch (action) {
                case 0: {
                    CutRectListener cutRectListener = this.transformListener;
                    // The limit quadrilateral is fetched once per press and used by every move
                    // until the next press.
                    this.cropPoints = cutRectListener != null ? ((CutRectHandler) cutRectListener).getLimitRect() : null;

                    this.activeHandle = getTouchHandle(event);
                    this.touchStartX = event.getRawX();
                    this.touchStartY = event.getRawY();
                    this.lastRect.set(this.cropRect);
                    setInteracting(true);
                    // Lowers the resting shadow target during the gesture; the settle restores
                    // 200.
                    this.shadowAlphaMax = 160;

                    // Verbose trace of the chosen handle, only when level 2 logging is enabled.
                    if (CommonUtils.isLevelEnabled(2)) {
                        String message = coil.fetch.d_2.g("oneFingerTouch mTouchRect = ", this.activeHandle, "***");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("***", message);
                        }
                    }
                    return true;
                }
                case 1: {
                    this.invalidate();
                    // Puts the listener's layout and callback host into the waiting state that the
                    // 1001 settle later clears.
                    setInteracting(false);

                    CutRectListener cutRectListener = this.transformListener;
                    if (cutRectListener != null) {
                        CutRectLayout layout = ((CutRectHandler) cutRectListener).getRectLayout();
                        layout.setOnWaiting(true);
                        CropListener callback = layout.waitingCallback;
                        if (callback != null) {
                            ((LiveWindowTransEndListener) callback).host.setWaiting(true);
                        }
                    }

                    // Any pending settle is dropped first, so a quick series of releases leads to
                    // a single settle 800 ms after the last one.
                    if (this.uiHandler != null) {
                        this.uiHandler.removeMessages(1001);
                    }

                    Message message = Message.obtain();
                    message.what = 1001;
                    Handler handler = this.uiHandler;
                    if (handler != null) {
                        handler.sendMessageDelayed(message, 800L);
                    }
                    return super.onTouchEvent(event);
                }
                case 2: {
                    setInteracting(true);
                    // Each handle case works on a copy and leaves cropRect alone; the shared
                    // checks after the switch decide whether the copy is committed.
                    boolean fixedRatio = this.widthHeightRatio > 0.0f;

                    RectF rect = new RectF(this.cropRect);

                    switch (this.activeHandle) {
                        case 1: {
                            // Top-left corner: top follows the finger from the snapshot while
                            // right and bottom stay put. In fixed ratio the finger's x is ignored
                            // and left comes from the new height: ratio 1.5, bottom 900, top 500
                            // gives left = right - 600.
                            int dx = (int) (event.getRawX() - this.touchStartX);
                            int dy = (int) (event.getRawY() - this.touchStartY);
                            float right = rect.right;
                            float bottom = rect.bottom;
                            float top = this.lastRect.top + dy;
                            float left;
                            float minLeft;
                            if (fixedRatio) {
                                left = right - (bottom - top) * 1.0f * this.widthHeightRatio;
                                // Left edge of a full-height rectangle of this ratio centered
                                // across the screen. Example: screenWidth 1080, view height 600,
                                // ratio 1 gives 240.
                                minLeft = (screenWidth - getHeight() * this.widthHeightRatio) / 2;
                            } else {
                                left = dx + this.lastRect.left;
                                minLeft = 0.0f;
                            }

                            ArrayList points = this.cropPoints;
                            float limitLeft;
                            if (points != null) {
                                // Lowest allowed top is the limit's top edge 0→1 at whichever end
                                // of the rectangle lies lower: at left normally, at right when the
                                // edge slopes down toward point 1; never above 0.
                                float limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), left);
                                if (((PointF) points.get(1)).y > ((PointF) points.get(0)).y) {
                                    limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), right);
                                }

                                float lowestTop = Math.max(limitTop, 0.0f);
                                if (top < lowestTop) {
                                    top = lowestTop;
                                }

                                if (!fixedRatio) {
                                    float xAtBottom = xAtY((PointF) points.get(3), (PointF) points.get(0), bottom);
                                    // Free ratio also bounds left by the limit's left edge 3→0 at
                                    // both the top and bottom rows, taking the larger x so both
                                    // corners stay inside, and keeps top at least touchRectSize
                                    // above bottom.
                                    limitLeft = Math.max(xAtBottom, xAtY((PointF) points.get(3), (PointF) points.get(0), top));
                                    top = Math.min(top, bottom - touchRectSize);
                                } else {
                                    limitLeft = 0.0f;
                                }
                            } else {
                                limitLeft = 0.0f;
                            }

                            // When left is pushed back to the bound in fixed ratio, top is
                            // recomputed from the reduced width so the ratio holds; the int cast
                            // truncates it.
                            float lowerBound = Math.max(Math.max(minLeft, getMinRectWidth()), limitLeft);
                            if (left < lowerBound) {
                                if (fixedRatio) {
                                    top = (int) (bottom - (right - lowerBound) / 1.0f / this.widthHeightRatio);
                                }
                                left = lowerBound;
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        case 2: {
                            // Bottom-left corner: mirror of the top-left case, with bottom
                            // following the finger and top and right held.
                            int dx = (int) (event.getRawX() - this.touchStartX);
                            int dy = (int) (event.getRawY() - this.touchStartY);
                            float top = rect.top;
                            float right = rect.right;
                            float bottom = this.lastRect.bottom + dy;
                            float left;
                            float minLeft;
                            if (fixedRatio) {
                                left = right - (bottom - top) * 1.0f * this.widthHeightRatio;
                                minLeft = (screenWidth - getHeight() * this.widthHeightRatio) / 2;
                            } else {
                                left = dx + this.lastRect.left;
                                minLeft = 0.0f;
                            }

                            ArrayList points = this.cropPoints;
                            float limitLeft;
                            if (points != null) {
                                // Highest allowed bottom is the limit's bottom edge 3→2 at
                                // whichever end lies higher, capped also at the view height less
                                // padding.
                                float limitBottom = yAtX((PointF) points.get(3), (PointF) points.get(2), left);
                                if (((PointF) points.get(2)).y < ((PointF) points.get(3)).y) {
                                    limitBottom = yAtX((PointF) points.get(3), (PointF) points.get(2), right);
                                }

                                float highestBottom = Math.min(limitBottom, (float) getHeight() - this.padding);
                                if (bottom > highestBottom) {
                                    bottom = highestBottom;
                                }

                                if (!fixedRatio) {
                                    float xAtBottom = xAtY((PointF) points.get(3), (PointF) points.get(0), bottom);
                                    limitLeft = Math.max(xAtBottom, xAtY((PointF) points.get(3), (PointF) points.get(0), top));
                                    // Keeps bottom at least touchRectSize below top in free ratio.
                                    bottom = Math.max(bottom, touchRectSize + top);
                                } else {
                                    limitLeft = 0.0f;
                                }
                            } else {
                                limitLeft = 0.0f;
                            }

                            float lowerBound = Math.max(Math.max(minLeft, getMinRectWidth()), limitLeft);
                            if (left < lowerBound) {
                                if (fixedRatio) {
                                    // In fixed ratio, clamping left shortens the width, so bottom
                                    // is recomputed from it to keep the ratio.
                                    bottom = (right - lowerBound) / 1.0f / this.widthHeightRatio + top;
                                }
                                left = lowerBound;
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        case 3: {
                            // Top-right corner: top follows the finger and, in fixed ratio, right
                            // is derived from the new height; otherwise right follows the finger's
                            // x.
                            int dx = (int) (event.getRawX() - this.touchStartX);
                            int dy = (int) (event.getRawY() - this.touchStartY);
                            float left = rect.left;
                            float bottom = rect.bottom;
                            float top = this.lastRect.top + dy;
                            float right;
                            if (fixedRatio) {
                                right = (bottom - top) * 1.0f * this.widthHeightRatio + left;
                            } else {
                                right = dx + this.lastRect.right;
                            }
                            float maxRight = getWidth();

                            ArrayList points = this.cropPoints;
                            if (points != null) {
                                // Lowest top comes from the top edge at the lower end of the
                                // rectangle: at right normally, at left when point 0 lies below
                                // point 1.
                                float limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), right);
                                if (((PointF) points.get(0)).y > ((PointF) points.get(1)).y) {
                                    limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), left);
                                }

                                float lowestTop = Math.max(limitTop, 0.0f);
                                if (top < lowestTop) {
                                    top = lowestTop;
                                }

                                if (!fixedRatio) {
                                    float xAtTop = xAtY((PointF) points.get(2), (PointF) points.get(1), top);
                                    // Free ratio bounds right by the limit's right edge 2→1 at
                                    // both rows, taking the smaller x.
                                    maxRight = Math.min(xAtY((PointF) points.get(2), (PointF) points.get(1), bottom), xAtTop);
                                    top = Math.min(top, bottom - touchRectSize);
                                }
                            }

                            // If right goes past the cap, fixed ratio lifts top back so the
                            // reduced width still matches the ratio.
                            float upperBound = Math.min(Math.min(getWidth(), getMaxRectWidth()), maxRight);
                            if (right > upperBound) {
                                if (fixedRatio) {
                                    top = bottom - (upperBound - left) / 1.0f / this.widthHeightRatio;
                                }
                                right = upperBound;
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        case 4: {
                            // Bottom-right corner: bottom follows the finger; in fixed ratio right
                            // is derived from height, and is derived again after bottom has been
                            // clamped to the limit.
                            int dx = (int) (event.getRawX() - this.touchStartX);
                            int dy = (int) (event.getRawY() - this.touchStartY);
                            float left = rect.left;
                            float top = rect.top;
                            float bottom = this.lastRect.bottom + dy;
                            float right;
                            if (fixedRatio) {
                                right = (bottom - top) * 1.0f * this.widthHeightRatio + left;
                            } else {
                                right = dx + this.lastRect.right;
                            }
                            float maxRight = getWidth();

                            ArrayList points = this.cropPoints;
                            if (points != null) {
                                float limitBottom = yAtX((PointF) points.get(3), (PointF) points.get(2), right);
                                if (((PointF) points.get(3)).y < ((PointF) points.get(2)).y) {
                                    limitBottom = yAtX((PointF) points.get(3), (PointF) points.get(2), left);
                                }

                                float highestBottom = Math.min(limitBottom, (float) getHeight() - this.padding);
                                if (bottom > highestBottom) {
                                    bottom = highestBottom;
                                }

                                if (!fixedRatio) {
                                    float xAtBottom = xAtY((PointF) points.get(2), (PointF) points.get(1), bottom);
                                    maxRight = Math.min(xAtBottom, xAtY((PointF) points.get(2), (PointF) points.get(1), top));
                                    bottom = Math.max(bottom, touchRectSize + top);
                                } else {
                                    right = (bottom - top) * 1.0f * this.widthHeightRatio + left;
                                }
                            }

                            float upperBound = Math.min(Math.min(getWidth(), getMaxRectWidth()), maxRight);
                            if (right > upperBound) {
                                if (fixedRatio) {
                                    // Clamping right in fixed ratio pulls bottom up to match the
                                    // reduced width.
                                    bottom = (upperBound - left) / 1.0f / this.widthHeightRatio + top;
                                }
                                right = upperBound;
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        case 5: {
                            // Left edge: only x matters. Left may come no closer than
                            // touchRectSize to the right edge of the snapshot.
                            int dx = (int) (event.getRawX() - this.touchStartX);
                            float top = rect.top;
                            float right = rect.right;
                            float bottom = rect.bottom;
                            float minSize = touchRectSize;
                            float left = Math.min(this.lastRect.left + dx, this.lastRect.right - minSize);
                            float maxLeft = this.lastRect.right - minSize;
                            if (left > maxLeft) {
                                left = maxLeft;
                            }

                            float minLeft;
                            if (fixedRatio) {
                                // In fixed ratio left may not move out past its position at press,
                                // so an edge drag can only shrink the rectangle; height shrinks
                                // equally at top and bottom. Example: 800x600 at ratio 4/3 with
                                // left moved in by 200 gives width 600, target height 450, so top
                                // +75 and bottom -75.
                                left = Math.max(left, this.lastRect.left);
                                float shrink = (bottom - top - (right - left) / 1.0f / this.widthHeightRatio) / 2;
                                top += shrink;
                                bottom -= shrink;
                                minLeft = (screenWidth - getHeight() * this.widthHeightRatio) / 2;
                            } else {
                                minLeft = 0.0f;
                            }

                            ArrayList points = this.cropPoints;
                            float limitLeft;
                            if (points != null) {
                                float limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), left);
                                if (((PointF) points.get(1)).y > ((PointF) points.get(0)).y) {
                                    limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), right);
                                }

                                float lowestTop = Math.max(limitTop, 0.0f);
                                if (top < lowestTop) {
                                    top = lowestTop;
                                }

                                if (!fixedRatio) {
                                    float xAtBottom = xAtY((PointF) points.get(3), (PointF) points.get(0), bottom);
                                    limitLeft = Math.max(xAtBottom, xAtY((PointF) points.get(3), (PointF) points.get(0), top));
                                    top = Math.min(top, bottom - minSize);
                                } else {
                                    limitLeft = 0.0f;
                                }
                            } else {
                                limitLeft = 0.0f;
                            }

                            // If the clamped left still falls below the bound, fixed ratio
                            // recomputes the symmetric height shrink for the width that is left.
                            float lowerBound = Math.max(Math.max(minLeft, getMinRectWidth()), limitLeft);
                            if (left < lowerBound) {
                                if (fixedRatio) {
                                    float shrink = (bottom - top - (right - lowerBound) / 1.0f / this.widthHeightRatio) / 2;
                                    top += shrink;
                                    bottom -= shrink;
                                }
                                left = lowerBound;
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        case 6: {
                            // Top edge: only y matters; top may come no closer than touchRectSize
                            // to the bottom.
                            int dy = (int) (event.getRawY() - this.touchStartY);
                            float left = rect.left;
                            float right = rect.right;
                            float bottom = rect.bottom;
                            float maxTop = bottom - touchRectSize;
                            float top = Math.min(this.lastRect.top + dy, maxTop);

                            float minLeft;
                            if (fixedRatio) {
                                // Fixed ratio lets top only move down from its position at press,
                                // and shortens the width equally on both sides to match the new
                                // height.
                                top = Math.max(top, this.lastRect.top);
                                float shrink = (right - left - (bottom - top) * 1.0f * this.widthHeightRatio) / 2;
                                left += shrink;
                                right -= shrink;
                                minLeft = (screenWidth - getHeight() * this.widthHeightRatio) / 2;
                            } else {
                                minLeft = 0.0f;
                            }

                            ArrayList points = this.cropPoints;
                            float limitLeft;
                            if (points != null) {
                                float limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), left);
                                if (((PointF) points.get(1)).y > ((PointF) points.get(0)).y) {
                                    limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), right);
                                }

                                float lowestTop = Math.max(limitTop, 0.0f);
                                if (top < lowestTop) {
                                    top = lowestTop;
                                }

                                if (!fixedRatio) {
                                    float xAtBottom = xAtY((PointF) points.get(3), (PointF) points.get(0), bottom);
                                    limitLeft = Math.max(xAtBottom, xAtY((PointF) points.get(3), (PointF) points.get(0), top));
                                    top = Math.min(top, maxTop);
                                } else {
                                    limitLeft = 0.0f;
                                }
                            } else {
                                limitLeft = 0.0f;
                            }

                            // Unlike the other left bounds, this one does not include padding; in
                            // fixed ratio a clamped left rebuilds top from the width and then
                            // recenters the width within the span.
                            float lowerBound = Math.max(Math.max(minLeft, 0.0f), limitLeft);
                            if (left < lowerBound) {
                                if (fixedRatio) {
                                    float width = right - lowerBound;
                                    float ratio = this.widthHeightRatio;
                                    top = (int) (bottom - width / 1.0f / ratio);
                                    float shrink = (width - (bottom - top) * 1.0f * ratio) / 2;
                                    right -= shrink;
                                    left = lowerBound + shrink;
                                } else {
                                    left = lowerBound;
                                }
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        case 7: {
                            // Right edge: right follows the finger's x from the snapshot and is
                            // kept touchRectSize right of the left edge.
                            int dx = (int) (event.getRawX() - this.touchStartX);
                            event.getRawY();
                            float left = rect.left;
                            float top = rect.top;
                            float bottom = rect.bottom;
                            float lastRight = this.lastRect.right;
                            float right = dx + lastRight;
                            float minSize = touchRectSize;
                            float minRight = this.lastRect.left + minSize;
                            if (right < minRight) {
                                right = minRight;
                            }
                            if (fixedRatio) {
                                // Fixed ratio lets right only move inward from its position at
                                // press, shrinking height equally at top and bottom.
                                right = Math.min(right, lastRight);
                                float shrink = (bottom - top - (right - left) / 1.0f / this.widthHeightRatio) / 2;
                                top += shrink;
                                bottom -= shrink;
                            }
                            float maxRight = getWidth();

                            ArrayList points = this.cropPoints;
                            if (points != null) {
                                float limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), right);
                                if (((PointF) points.get(0)).y > ((PointF) points.get(1)).y) {
                                    limitTop = yAtX((PointF) points.get(0), (PointF) points.get(1), left);
                                }

                                float lowestTop = Math.max(limitTop, 0.0f);
                                if (top < lowestTop) {
                                    top = lowestTop;
                                }

                                if (!fixedRatio) {
                                    float xAtTop = xAtY((PointF) points.get(2), (PointF) points.get(1), top);
                                    maxRight = Math.min(xAtY((PointF) points.get(2), (PointF) points.get(1), bottom), xAtTop);
                                    top = Math.min(top, bottom - minSize);
                                }
                            }

                            // Same cap as the right corners; a clamped right in fixed ratio
                            // recomputes the symmetric height shrink.
                            float upperBound = Math.min(Math.min(getWidth(), getMaxRectWidth()), maxRight);
                            if (right > upperBound) {
                                if (fixedRatio) {
                                    float shrink = (bottom - top - (upperBound - left) / 1.0f / this.widthHeightRatio) / 2;
                                    top += shrink;
                                    bottom -= shrink;
                                }
                                right = upperBound;
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        case 8: {
                            event.getRawX();
                            // Bottom edge: bottom follows the finger's y and is kept touchRectSize
                            // below the top.
                            int dy = (int) (event.getRawY() - this.touchStartY);
                            float left = rect.left;
                            float top = rect.top;
                            float right = rect.right;
                            float lastBottom = this.lastRect.bottom;
                            float bottom = dy + lastBottom;
                            float minSize = touchRectSize;
                            float minBottom = this.lastRect.top + minSize;
                            if (bottom < minBottom) {
                                bottom = minBottom;
                            }
                            if (fixedRatio) {
                                // Fixed ratio lets bottom only move up from its position at press,
                                // trimming width equally on both sides.
                                bottom = Math.min(bottom, lastBottom);
                                float shrink = (right - left - (bottom - top) * 1.0f * this.widthHeightRatio) / 2;
                                left += shrink;
                                right -= shrink;
                            }
                            float maxRight = getWidth();

                            ArrayList points = this.cropPoints;
                            if (points != null) {
                                float limitBottom = yAtX((PointF) points.get(3), (PointF) points.get(2), right);
                                if (((PointF) points.get(3)).y < ((PointF) points.get(2)).y) {
                                    limitBottom = yAtX((PointF) points.get(3), (PointF) points.get(2), left);
                                }

                                // This bottom cap uses the full view height; the padding clamp
                                // after the switch still applies to the committed rectangle.
                                float highestBottom = Math.min(limitBottom, getHeight());
                                if (bottom > highestBottom) {
                                    bottom = highestBottom;
                                }

                                if (!fixedRatio) {
                                    float xAtBottom = xAtY((PointF) points.get(2), (PointF) points.get(1), bottom);
                                    maxRight = Math.min(xAtBottom, xAtY((PointF) points.get(2), (PointF) points.get(1), top));
                                    bottom = Math.max(bottom, minSize + top);
                                } else {
                                    // In fixed ratio right is rebuilt from the clamped height,
                                    // leaving left where the symmetric trim put it.
                                    right = (bottom - top) * 1.0f * this.widthHeightRatio + left;
                                }
                            }

                            float upperBound = Math.min(Math.min(getWidth(), getMaxRectWidth()), maxRight);
                            if (right > upperBound) {
                                if (fixedRatio) {
                                    float width = upperBound - left;
                                    float ratio = this.widthHeightRatio;
                                    bottom = width / 1.0f / ratio + top;
                                    float shrink = (width - (bottom - top) * 1.0f * ratio) / 2;
                                    left += shrink;
                                    right = upperBound - shrink;
                                } else {
                                    right = upperBound;
                                }
                            }
                            rect.set(left, top, right, bottom);
                            break;
                        }
                        default:
                            break;
                    }

                    // Shared checks for every handle; with activeHandle -1 the candidate equals
                    // cropRect.
                    float left = rect.left;
                    float top = rect.top;
                    float right = rect.right;
                    float bottom = rect.bottom;
                    ArrayList points = this.cropPoints;
                    boolean inside;

                    // 裁剪框四个角都必须落在限制区域内
                    if (points != null) {
                        // The test rectangle is moved in by one pixel (right and bottom truncated
                        // first), so a candidate whose corners lie exactly on a limit edge is not
                        // refused for float error.
                        RectF inner = new RectF(left + 1.0f, 1.0f + top, (int) right - 1, (int) bottom - 1);

                        if (isPointInQuad((PointF) points.get(0), (PointF) points.get(1), (PointF) points.get(2), (PointF) points.get(3), new PointF(inner.left, inner.top))
                                && isPointInQuad((PointF) points.get(0), (PointF) points.get(1), (PointF) points.get(2), (PointF) points.get(3), new PointF(inner.right, inner.top))
                                && isPointInQuad((PointF) points.get(0), (PointF) points.get(1), (PointF) points.get(2), (PointF) points.get(3), new PointF(inner.right, inner.bottom))
                                && isPointInQuad((PointF) points.get(0), (PointF) points.get(1), (PointF) points.get(2), (PointF) points.get(3), new PointF(inner.left, inner.bottom))) {
                            inside = true;
                        } else {
                            if (CommonUtils.isLevelEnabled(2)) {
                                Log.v("***", "isInRect = false");
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.verbose("***", "isInRect = false");
                                }
                            }
                            inside = false;
                        }
                    } else {
                        inside = true;
                    }

                    // Free-ratio corner drags get the minimum size enforced again on the two edges
                    // the finger controls; edge handles already did this inside their cases.
                    if (inside && !fixedRatio) {
                        int handle = this.activeHandle;
                        if (handle != 1) {
                            if (handle != 2) {
                                if (handle != 3) {
                                    if (handle == 4) {
                                        right = Math.max(right, left + touchRectSize);
                                        bottom = Math.max(bottom, touchRectSize + top);
                                    }
                                } else {
                                    right = Math.max(right, left + touchRectSize);
                                    top = Math.min(top, bottom - touchRectSize);
                                }
                            } else {
                                left = Math.min(left, right - touchRectSize);
                                bottom = Math.max(bottom, touchRectSize + top);
                            }
                        } else {
                            float maxTop = bottom - touchRectSize;
                            if (maxTop < top && CommonUtils.isLevelEnabled(2)) {
                                Log.v("***", "drawB - TOUCH_RECT_SIZE < drawT");
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.verbose("***", "drawB - TOUCH_RECT_SIZE < drawT");
                                }
                            }
                            left = Math.min(left, right - touchRectSize);
                            top = Math.min(top, maxTop);
                        }
                    }

                    // 固定比例时宽高都要大于 touchRectSize 才更新
                    boolean apply;
                    // A fixed-ratio candidate must also be larger than touchRectSize on both
                    // sides, since those cases do not keep a minimum themselves.
                    if (inside && fixedRatio) {
                        apply = bottom - top > touchRectSize && right - left > touchRectSize;
                    } else {
                        apply = inside;
                    }
                    // A refused candidate leaves cropRect as it was, so the rectangle stops at its
                    // last accepted shape while the finger keeps moving.
                    if (apply) {
                        this.cropRect.set(left, top, right, bottom);
                    }

                    // These fixes run even when nothing was committed: a flipped rectangle is
                    // collapsed to zero height or width, and top and bottom are kept inside the
                    // padding bands.
                    float currentTop = this.cropRect.top;
                    float currentBottom = this.cropRect.bottom;
                    if (currentTop > currentBottom) {
                        this.cropRect.top = currentBottom;
                    }
                    float currentRight = this.cropRect.right;
                    float currentLeft = this.cropRect.left;
                    if (currentRight < currentLeft) {
                        this.cropRect.right = currentLeft;
                    }

                    if (this.cropRect.top < padding) {
                        this.cropRect.top = padding;
                    }
                    if (this.cropRect.bottom > getHeight() - padding) {
                        this.cropRect.bottom = getHeight() - padding;
                    }
                    // With no handle, the touch start follows the finger, so a later move computes
                    // small deltas from the current position; the rectangle itself does not move.
                    if (this.activeHandle > 0) {
                        invalidate();
                    } else {
                        this.touchStartX = rawX;
                        this.touchStartY = rawY;
                    }
                    return super.onTouchEvent(event);
                }
                default:
                    return super.onTouchEvent(event);
            }
        }
        // Reached only with exactly two pointers: the event is consumed and nothing changes.
        return true;
    }
}
