/*
 * A horizontal range bar with two draggable bitmap thumbs. The left thumb's progress is measured
 * from the left end and the right thumb's progress backward from the right end, and each thumb is
 * shown only when its visibility flag is set. onLayout derives the pixel bounds leftMinX and
 * rightMaxX and places both thumbs from the stored progress. Touch handling moves the thumbs in
 * pixels, and updateProgress converts those positions back to progress through getRatio and
 * reports them to the ProgressListener. The setters only change fields and never redraw the view.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

import common.TimelineUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.vidma.editor.R;

import ui.KeyboardUtils;

public class DoubleSeekBar extends View {

    /**
     * 左按钮滑块图标
     */
    public final Bitmap leftBitmap;

    /**
     * 右按钮滑块图标
     */
    public final Bitmap rightBitmap;

    /** 默认宽度 */
    public int defaultWidth = 0;

    /** 默认高度 */
    public int defaultHeight = 0;

    /**
     * seekBar最大值
     */
    public int maxValue;

    /**
     * seekBar最小值
     */
    public int minValue;

    /**
     * 线的高度
     */
    public final float lineHeight;

    /**
     * 左按钮当前的X值
     */
    public float leftX;

    /**
     * 右按钮当前X值
     */
    public float rightX;

    /**
     * 左按钮的Y值
     */
    public float leftBitmapY;

    /**
     * 右按钮的Y值
     */
    public float rightBitmapY;

    /**
     * 左边界的初始值的X值
     */
    public float leftMinX;

    /**
     * 右边界的初始值的X值
     */
    public float rightMaxX;

    /**
     * 左边距
     */
    public final float leftPadding;

    /**
     * 右边距
     */
    public final float rightPadding;

    /**
     * 左边是否显示
     */
    public boolean leftVisible;

    /**
     * 左边的进度值
     */
    public int leftProgress;

    /**
     * 右边的进度值
     */
    public int rightProgress;

    /**
     * 右边是否显示
     */
    public boolean rightVisible;

    /**
     * 画笔
     */
    public final Paint linePaint;

    /**
     * 画笔
     */
    public final Paint bitmapPaint;

    /**
     * 进度条改变的接口
     */
    public ProgressListener progressListener;

    /**
     * 容器的宽度
     */
    public int viewWidth;

    /**
     * 容器的高度
     */
    public int viewHeight;

    /**
     * 已经落下的X坐标
     */
    public float downX;

    /** 已经落下的Y坐标 */
    public float downY;

    /** 移动的触摸事件标识<br>0:无(未选中按钮)<br>1:LeftButton(左按钮)<br>2:RightButton(右按钮) */
    public int touchMode = 0;

    /** 到达边界时是否允许再触发一次反馈 */
    public boolean feedbackSent = true;

    /**
     * Loads the left thumb from animation_in and the right one from animation_out, and sets 16dp
     * side paddings, a 4dp track, a 0..100 range and 100x30dp wrap-content sizes; drawing uses a
     * software layer.
     */
    public DoubleSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineHeight = TimelineUtils.dpToPx(4f);
        leftBitmap = drawableToBitmap(R.drawable.animation_in);
        rightBitmap = drawableToBitmap(R.drawable.animation_out);
        leftPadding = TimelineUtils.dpToPx(16);
        rightPadding = TimelineUtils.dpToPx(16);
        maxValue = 100;
        minValue = 0;
        this.defaultWidth = TimelineUtils.dpToPx(100f);
        this.defaultHeight = TimelineUtils.dpToPx(30f);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 获取seekbar的进度指示，默认没有任何进度时为初始最小值
     */
    public int getLeftProgress() {
        return leftProgress;
    }

    /**
     * 获左边是否显示
     */
    public boolean getLeftVisibility() {
        return leftVisible;
    }

    /**
     * 获取seekbar的进度指示，默认没有任何进度时为初始最大值
     */
    public int getRightProgress() {
        return rightProgress;
    }

    /**
     * 获右边是否显示
     */
    public boolean getRightVisibility() {
        return rightVisible;
    }

    /**
     * 设置左seekbar的进度,默认初始值为0
     *
     * @param progress progress
     */
    public void setLeftProgress(int progress) {
        // Out-of-range values are ignored rather than clamped, so leftProgress keeps its previous
        // value.
        if (progress < minValue || progress > maxValue) {
            return;
        }
        this.leftProgress = progress;
        // Example: with leftMinX at 10 and 2 px per unit, progress 25 puts leftX at 60; onLayout
        // recomputes leftX from leftProgress, so a call made before layout still ends up placed
        // correctly.
        leftX = leftMinX + leftProgress * getRatio();
    }

    /**
     * 设置右seekbar的进度触发点,默认初始为最大值
     *
     * @param progress progress
     */
    public void setRightProgress(int progress) {
        // Only the lower bound rejects the value; the upper bound is clamped below instead.
        if (progress < minValue) {
            return;
        }
        // Because right progress counts from the right end, the two values together may not exceed
        // maxValue while the left thumb is shown; for example, with max 100 and left 70, a request
        // of 50 becomes 30.
        int min = 0;
        if (leftVisible) {
            min = this.leftProgress;
        }
        if ((progress + min) > maxValue) {
            progress = maxValue - min;
        }
        rightProgress = progress;
        // rightX moves leftward from rightMaxX as the progress grows.
        rightX = rightMaxX - rightProgress * getRatio();
    }

    /**
     * 左seekbar是否显示
     *
     * @param left left
     */
    public void setLeftVisibility(boolean left) {
        // Only stores the flag; the change shows on the next draw and affects hit tests and
        // reporting immediately.
        leftVisible = left;
    }

    /**
     * 右seekbar是否显示
     *
     * @param right right
     */
    public void setRightVisibility(boolean right) {
        rightVisible = right;
    }

    /**
     * 设置最大进度指示
     */
    public void setMaxValue(int maxValue) {
        // Negative maxima become 0; thumb positions are not recomputed until a setter or onLayout
        // runs.
        if (maxValue < 0) {
            maxValue = 0;
        }
        this.maxValue = maxValue;
    }

    /**
     * 设置最小进度指示
     */
    public void setMinValue(int minValue) {
        if (minValue < 0) {
            minValue = 0;
        }
        this.minValue = minValue;
    }

    /**
     * 获取实际长度与进度范围的比值，即每个进度单位对应的像素长度
     *
     * @return ratio
     */
    private float getRatio() {
        // The usable track length is the span between the bounds minus half of each thumb's width;
        // for example, bounds 20 and 320 with 40 px thumbs give 260 px, which over 0..100 is 2.6
        // px per unit.
        float rightLength = rightMaxX - leftMinX - leftBitmap.getWidth() / 2f - rightBitmap.getWidth() / 2f;
        return rightLength / (maxValue - minValue);
    }

    /**
     * 把drawable转换成bitmap
     */
    public final Bitmap drawableToBitmap(int id) {
        // The bitmap takes the drawable's intrinsic size, and that width becomes the thumb width
        // used in every hit test and bound below.
        Drawable drawable = getResources().getDrawable(id);
        Bitmap bitmap;
        Canvas canvas = new Canvas();
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 更新进度值
     */
    public final void updateProgress() {
        // This is the inverse of the setters: each pixel offset is divided by the ratio and
        // truncated, so 10 px past leftMinX at 2.6 px per unit gives 3.
        leftProgress = (int) ((leftX - leftMinX) / getRatio());
        rightProgress = (int) ((rightMaxX - rightX) / getRatio());
        if (progressListener != null) {
            // A hidden thumb reports 0 in its slot, and when neither thumb is visible the last
            // branch still reports rightProgress.
            if (leftVisible && rightVisible) {
                progressListener.onProgressChanged(leftProgress, rightProgress);
            } else if (leftVisible) {
                progressListener.onProgressChanged(leftProgress, 0);
            } else {
                progressListener.onProgressChanged(0, rightProgress);
            }
        }
        // Uses postInvalidate, so this may run off the UI thread.
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setAntiAlias(true);
        // Draws the background track in translucent white.
        int color = Color.parseColor("#1AFFFFFF");
        linePaint.setColor(color);
        float sx = leftPadding + 0;
        float sx1;
        // A hidden thumb pulls that end of the background track in by one thumb width.
        if (!leftVisible) {
            sx1 = sx + leftBitmap.getWidth();
        } else {
            sx1 = sx;
        }
        float sx2 = viewWidth - rightPadding;
        if (!rightVisible) {
            sx2 = sx2 - rightBitmap.getWidth();
        }
        // The track is lineHeight tall and centred vertically.
        canvas.drawRect(new RectF(sx1, (viewHeight / 2) - (lineHeight / 2), sx2, (viewHeight / 2) + (lineHeight / 2)), linePaint);
        if (leftVisible) {
            sx = sx + 0;
            linePaint.setColor(Color.parseColor("#FF00FFE4"));
            //左部分
            canvas.drawCircle(sx, viewHeight / 2, lineHeight / 2, linePaint);
            sx2 = sx;
            canvas.drawRect(new RectF(sx2, (viewHeight / 2) - (lineHeight / 2), leftX, (viewHeight / 2) + (lineHeight / 2)), linePaint);
            // The top is leftBitmapY plus half the line height, which equals viewHeight/2 minus
            // half the bitmap height, so the thumb is vertically centred.
            canvas.drawBitmap(leftBitmap, leftX, (lineHeight / 2) + leftBitmapY, bitmapPaint);
        }
        if (rightVisible) {
            sx = viewWidth - rightPadding;
            linePaint.setColor(Color.parseColor("#FFE5FF48"));
            //右部分
            canvas.drawCircle(sx, viewHeight / 2, lineHeight / 2, linePaint);
            sx2 = sx;
            // Fills the track from the right thumb's left edge to the right padding.
            canvas.drawRect(new RectF(rightX, (viewHeight / 2) - (lineHeight / 2), sx2, (viewHeight / 2) + (lineHeight / 2)), linePaint);
            canvas.drawBitmap(rightBitmap, rightX, lineHeight / 2 + rightBitmapY, bitmapPaint);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // A thumb whose left edge sits at leftMinX is centred on the track start; rightMaxX is
        // derived the same way at the right end.
        leftMinX = 0 + leftPadding - leftBitmap.getWidth() / 2;
        rightMaxX = viewWidth - rightPadding - rightBitmap.getWidth() / 2;
        // Thumbs are rebuilt from the stored progress on every layout, so progress set before the
        // view was sized lands correctly.
        leftX = leftMinX + leftProgress * getRatio();
        leftBitmapY = viewHeight / 2 - lineHeight / 2 - leftBitmap.getHeight() / 2;
        rightX = rightMaxX - rightProgress * getRatio();
        rightBitmapY = viewHeight / 2 - lineHeight / 2 - rightBitmap.getHeight() / 2;
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super first sets the measured size from the specs; only AT_MOST (wrap_content) axes are
        // then replaced by the defaults, so a wrap width with an exact 40 px height becomes 100dp
        // by 40 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSpecSize;
        int height = heightSpecSize;

        int widthSize = defaultWidth;
        int heightSize = defaultHeight;


        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, height);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, heightSize);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press inside a thumb's horizontal span selects it, and the left thumb is
                // checked first.
                if (leftVisible && downX < leftX + leftBitmap.getWidth() && downX > leftX) {
                    touchMode = 1;
                } else if (rightVisible && downX < rightX + rightBitmap.getWidth() && downX > rightX) {
                    touchMode = 2;
                } else {
                    // Otherwise the nearer visible thumb is picked by distance to its left edge,
                    // and a hidden thumb counts as infinitely far.
                    float leftWidth = Float.MAX_VALUE;
                    if (leftVisible) {
                        leftWidth = Math.abs(downX - leftX);
                    }
                    float rightWidth = Float.MAX_VALUE;
                    if (rightVisible) {
                        rightWidth = Math.abs(downX - rightX);
                    }

                    // The left thumb needs to be strictly nearer and within the bounds; if neither
                    // branch matches, touchMode keeps its value, which is 0 after any finished
                    // gesture.
                    if (leftWidth < rightWidth && downX > leftMinX && downX < rightMaxX) {
                        touchMode = 1;
                    } else if (rightVisible && downX < rightMaxX) {
                        touchMode = 2;
                    }
                }
                // Consumes the press so the following move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                if (touchMode == 1) {
                    // The left thumb follows the finger while it stays one right-thumb width short
                    // of rightMaxX, and it pushes the right thumb along whenever they would
                    // overlap.
                    if (moveX >= leftMinX && moveX < rightMaxX - rightBitmap.getWidth()) {
                        leftX = moveX;
                        if (moveX + leftBitmap.getWidth() > rightX && moveX + leftBitmap.getWidth() <= rightMaxX) {
                            rightX = moveX + leftBitmap.getWidth();
                        }
                    } else {
                        // Only the lower end is clamped; past the upper limit leftX keeps its last
                        // position.
                        if (moveX < leftMinX) {
                            leftX = leftMinX;
                        }
                    }
                    // Haptic feedback fires once on reaching a limit and is re-armed when the
                    // finger moves back inside.
                    if (moveX <= leftMinX || moveX >= rightMaxX - rightBitmap.getWidth()) {
                        if (feedbackSent) {
                            KeyboardUtils.performFeedback(this);
                            feedbackSent = false;
                        }
                    } else {
                        feedbackSent = true;
                    }
                    updateProgress();
                    return true;
                } else if (touchMode == 2) {
                    // This mirrors the left case: the right thumb pushes the left one, which
                    // cannot go below leftMinX.
                    if (moveX > leftMinX + leftBitmap.getWidth() && moveX <= rightMaxX) {
                        rightX = moveX;
                        if (moveX - leftBitmap.getWidth() < leftX && moveX - leftBitmap.getWidth() >= leftMinX) {
                            leftX = moveX - leftBitmap.getWidth();
                        }
                    } else {
                        if (moveX > rightMaxX) {
                            rightX = rightMaxX;
                        }
                    }
                    if (moveX <= leftMinX + leftBitmap.getWidth() || moveX >= rightMaxX) {
                        if (feedbackSent) {
                            KeyboardUtils.performFeedback(this);
                            feedbackSent = false;
                        }
                    } else {
                        feedbackSent = true;
                    }
                    updateProgress();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                float moveX1 = event.getX();
                float moveY1 = event.getY();
                // A tap is an up event at exactly the down coordinates; the nearer visible thumb
                // jumps to the tap if the tap lies within its reachable range.
                if (downX == moveX1 && downY == moveY1 && touchMode != 0) {
                    //没有移动则需要修改左位置或者右位置
                    float leftWidth = Float.MAX_VALUE;
                    if (leftVisible) {
                        leftWidth = Math.abs(moveX1 - leftX);
                    }
                    float rightWidth = Float.MAX_VALUE;
                    if (rightVisible) {
                        rightWidth = Math.abs(moveX1 - rightX);
                    }
                    if (leftVisible && leftWidth < rightWidth) {
                        if (moveX1 < leftMinX || moveX1 + leftBitmap.getWidth() > rightX) {
                            //超出可移动范围，不做处理
                        } else {
                            touchMode = 1;
                            leftX = moveX1;
                            updateProgress();
                        }
                    } else if (rightVisible) {
                        if (moveX1 > rightMaxX || moveX1 < leftX + leftBitmap.getWidth()) {
                            //超出可移动范围，不做处理
                        } else {
                            touchMode = 2;
                            rightX = moveX1;
                            updateProgress();
                        }
                    } else {
                        updateProgress();
                    }

                }
                // onDragEnd receives 1 or 2 before the reset, and a tap may have switched which
                // thumb that is.
                if (progressListener != null && touchMode != 0) {
                    progressListener.onDragEnd(touchMode, this);
                }
                touchMode = 0;
                postInvalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears the selection without calling onDragEnd or reporting progress.
                touchMode = 0;
                break;
        }
        // Down events and handled move events return earlier; up, cancel and unhandled moves fall
        // through to the base view.
        return super.onTouchEvent(event);
    }

    /**
     * 设置进度条改变的接口
     *
     * @param progressListener ProgressListener
     */
    public void setOnChanged(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
