/*
 * A horizontal tick scale that the user drags under a fixed centre line to pick a value.
 * updateData sets the value, range and step, and derives from them the tick count and the scroll
 * limits. onDraw places each tick from scrollOffset plus half the view width. onTouchEvent moves
 * scrollOffset, clamps it between minOffset and 0, turns it into currentValue and calls
 * notifyValueChanged, which hands the value to the adjust page that owns the listener. Step values
 * are kept multiplied by 100, so every conversion between offset and value goes through
 * ONE_HUNDRED.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.base.BaseFragment;
import com.synerix.android.mvmaker.mveditor.StyleableAttrIds;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;

import listener.OnValueChangeListener;

import adjust.BaseVfx;
import editor.vfx.adjust.TransitionAdjustFragment;
import editor.vfx.adjust.AdjustNormalFragment;

import core.BeatPosition;

import app.databinding.DualPickerBinding;
import app.databinding.TextActionBinding;

public class RulerView extends View {

    /**
     * Scale factor between user values and the stored step: stepValue holds the step times 100, so
     * a 0.1 step is stored as 10.
     */
    public static final float ONE_HUNDRED = 100;
    /**
     * 刻度尺滑动偏移量
     */
    public float scrollOffset;
    /**
     * 上一次触摸的x坐标
     */
    public int lastTouchX;
    /**
     * 单次移动的偏移量
     */
    public int moveDelta;
    /**
     * notifyValueChanged casts this to BaseVfx, so any other implementation fails there with a
     * ClassCastException; a non-null listener also makes ACTION_DOWN stop playback.
     */
    public OnValueChangeListener listener;
    /**
     * 画布宽度
     */
    public int viewWidth;
    /**
     * 刻度数量
     */
    public int tickCount;
    /**
     * 最大可滑动的偏移量（负数）
     */
    public int minOffset;

    /**
     * 当前选中值
     */
    public float currentValue = 50;

    /**
     * 最小值
     */
    public float minValue = 100;

    /**
     * 指示圆点对应的值
     */
    public float indicatorValue = 100;

    /**
     * 每隔多少个刻度显示文字
     */
    public float textMod = 10;

    /**
     * 每隔多少个刻度绘制刻度线
     */
    public float lineMod = 1;

    /**
     * 文本单位
     */
    public String textUnit = "";

    /**
     * 是否绘制刻度文字
     */
    public boolean drawText = true;

    /**
     * 是否根据离中间的距离改变透明度
     */
    public boolean alphaEnabled;

    /**
     * 刻度线颜色
     */
    public int tickColor;

    /**
     * 中间指示线颜色
     */
    public int indicatorColor;

    /**
     * 刻度文字颜色
     */
    public int textColor;

    /**
     * 刻度间距
     */
    public float lineSpace;

    /**
     * 刻度之间的值 * 100
     */
    public float stepValue = 1;

    /**
     * 刻度线宽度
     */
    public float lineWidth;

    /**
     * 长刻度线高度
     */
    public float maxLineHeight;

    /**
     * 中刻度线高度
     */
    public float midLineHeight;

    /**
     * 短刻度线高度
     */
    public float minLineHeight;

    /**
     * 底部文字与刻度线的距离
     */
    public float textMargin = 10;

    /**
     * 底部文字-行高
     */
    public float textHeight;

    /**
     * 底部文字大小
     */
    public float textSize = 30;

    /**
     * 刻度文字-画笔
     */
    public final Paint textPaint;

    /**
     * 刻度线-画笔
     */
    public final Paint linePaint;

    /**
     * 中间指示线-画笔
     */
    public final Paint indicatorPaint;

    /**
     * 指示圆点-画笔
     */
    public final Paint dotPaint;

    /**
     * RulerView开始绘制函数
     *
     * @param context context
     * @param attrs   属性
     */
    public RulerView(Context context, AttributeSet attrs) {
        // These defaults apply when an XML attribute is absent; the (int) casts drop the
        // fractions, so spacing defaults to 25, width to 2 and heights to 100, 60 and 40 pixels.
        super(context, attrs, 0);

        //默认属性定义
        alphaEnabled = false;
        tickColor = Color.GRAY;
        indicatorColor = Color.WHITE;
        textColor = Color.BLACK;
        lineSpace = (int) 25.5f;
        lineWidth = (int) 2.5f;
        maxLineHeight = (int) 100.5f;
        midLineHeight = (int) 60.5f;
        // This textHeight is replaced further down by the text paint's ascent-to-descent height
        // once that paint is built.
        textHeight = minLineHeight = (int) 40.5f;

        // Attributes are read by index into this styleable array, and getDimension returns pixels
        // already scaled for the display.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.RULER_VIEW);

        //是否根据位置改变透明度
        alphaEnabled = a.getBoolean(0, alphaEnabled);
        //刻度间距
        lineSpace = a.getDimension(6, lineSpace);

        // 设置刻度线的宽度值.
        lineWidth = a.getDimension(7, lineWidth);
        //长刻度线高度
        maxLineHeight = a.getDimension(3, maxLineHeight);
        // 设置中间刻度线的高度
        midLineHeight = a.getDimension(4, midLineHeight);
        // 设置短刻度线的高度
        minLineHeight = a.getDimension(5, minLineHeight);
        //刻度线颜色
        tickColor = a.getColor(2, tickColor);
        //中间指示线颜色
        indicatorColor = a.getColor(1, indicatorColor);

        //底部文字大小
        textSize = a.getDimension(14, textSize);
        textColor = a.getColor(12, textColor);
        //文字与刻度线的距离
        textMargin = a.getDimension(13, textMargin);
        //刻度尺初始值
        currentValue = a.getFloat(11, 0.0F);
        //刻度尺起始刻度
        minValue = a.getFloat(9, 0.0F);
        a.getFloat(8, 100.0F);
        //刻度之间的值 * 100
        stepValue = a.getFloat(10, 0.1F);
        // The dot value starts at the first tick until updateData replaces it.
        indicatorValue = minValue;
        //fling最小速度
        ViewConfiguration configuration = ViewConfiguration.get(getContext());

        configuration.getScaledMinimumFlingVelocity();
        //刻度文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //刻度文字大小
        textPaint.setTextSize(textSize);
        //刻度文字颜色
        textPaint.setColor(textColor);
        //获取文本的bounds
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        //获取行间距
        textHeight = fm.descent - fm.ascent;

        //刻度线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(tickColor);

        //中间指示线画笔
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The centre indicator is twice as thick as a tick so it stays visible over the tick
        // beneath it.
        indicatorPaint.setStrokeWidth(lineWidth * 2);
        indicatorPaint.setColor(indicatorColor);
        //指示圆点画笔
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw uses this stroke width as the dot's radius and as its gap below the tick.
        dotPaint.setStrokeWidth(lineWidth * 2);
        dotPaint.setColor(tickColor);

        // Recycling has to come after every read above, because the TypedArray cannot be used once
        // recycled.
        a.recycle();

    }

    /**
     * Routes currentValue by the listener's type: 0 sets the first value of a pair, 1 sets the
     * second, and any other type sets a single-value page. Each branch shows the value, gives
     * haptic feedback on an exact match with the page default, and then stores the value.
     */
    public final void notifyValueChanged() {
        OnValueChangeListener listener = this.listener;
        if (listener != null) {
            float value = currentValue;
            // The host is cast to the fragment class that matches the type, so a mismatched type
            // and host fail at that cast.
            BaseVfx callback = (BaseVfx) listener;
            int type = callback.type;
            BaseFragment host = callback.host;
            //根据监听类型更新对应页面的数值
            switch (type) {
                case 0: {
                    TransitionAdjustFragment fragment = (TransitionAdjustFragment) host;
                    fragment.showFirstValue(value);
                    // This is exact float equality, so the feedback fires only when the value
                    // equals defaultValue exactly.
                    if (value == fragment.defaultValue) {
                        DualPickerBinding binding = fragment.binding;
                        RulerView rulerView = binding.leftPicker.rulerView;
                        ViewUtils.performHapticFeedback(rulerView);
                    }
                    // The other value of the pair is kept from fragment.pairValue, so only this
                    // ruler's half changes.
                    fragment.updatePairValue(new BeatPosition<>(value, fragment.getPairValue().getSecond()));
                    break;
                }
                case 1: {
                    TransitionAdjustFragment fragment = (TransitionAdjustFragment) host;
                    fragment.showSecondValue(value);
                    if (value == fragment.defaultValue) {
                        DualPickerBinding binding = fragment.binding;
                        RulerView rulerView = binding.rightPicker.rulerView;
                        ViewUtils.performHapticFeedback(rulerView);
                    }
                    // Mirror of case 0: the first value is kept from the current pair and only the
                    // second is replaced.
                    fragment.updatePairValue(new BeatPosition<>(fragment.getPairValue().getFirst(), value));
                    break;
                }
                default: {
                    AdjustNormalFragment fragment = (AdjustNormalFragment) host;
                    fragment.showValue(value);
                    if (value == fragment.defaultValue) {
                        TextActionBinding binding = fragment.binding;
                        RulerView rulerView = binding.content.rulerView;
                        ViewUtils.performHapticFeedback(rulerView);
                    }
                    fragment.updateValue(value);
                    break;
                }
            }
        }
    }

    /**
     * 更新数据
     *
     * @param v    中间刻度值
     * @param min  最小值
     * @param max  最大值
     * @param s    步长
     * @param minV 指示圆点对应的值
     */

    public final void updateData(float v, float min, float max, float s, float minV) {
        // Rebuilds the scale. Example: v=1, min=0, max=2, s=0.1 gives stepValue 10, count 20, 21
        // ticks, minOffset -20*lineSpace and scrollOffset -10*lineSpace, so tick 10 (value 1) sits
        // under the centre line.
        currentValue = v;
        minValue = min;
        // The cast truncates the step to two decimals, and s must be at least 0.01 for stepValue
        // to be nonzero, since stepValue is a divisor below.
        stepValue = (int) (s * ONE_HUNDRED);
        int count = (int) ((max * ONE_HUNDRED - min * ONE_HUNDRED) / stepValue);
        //刻度数量
        tickCount = count + 1;
        indicatorValue = minV;
        // The offset runs from 0, where the first tick is centred, down to minOffset, where the
        // last tick is centred; lineSpace must already hold its final value here.
        minOffset = (int) (-count * lineSpace);
        //滑动到默认位置
        scrollOffset = (min - v) / stepValue * lineSpace * ONE_HUNDRED;

        invalidate();
        setVisibility(View.VISIBLE);
    }

    /**
     * Draws each visible tick with its label or dot, then draws the centre line last so it lies on
     * top of the ticks.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //指示器偏移
        float offset = viewWidth / 2;
        //不绘制文字时，刻度线垂直居中
        float textOffset = 0F;

        // Without labels the ticks are centred vertically; with labels they stay at the top and
        // the text goes below them.
        if (!drawText) {
            textOffset = (getHeight() - maxLineHeight) / 2;
        }

        int alpha = 0;
        for (int i = 0; i < tickCount; i++) { // 可显示的条数
            // Tick i sits i spacings right of the scroll origin, shifted by half the width so that
            // offset 0 centres tick 0; ticks outside 0..viewWidth are skipped.
            float x = lineSpace * i + (scrollOffset + offset);
            // 1. 判断是否在屏幕内绘制，否则不处理
            if (x < 0 || x > viewWidth) {
                // 如果超出屏幕，不显示
                continue;
            }

            // Every 10*lineMod-th tick is long, every 5*lineMod-th is medium and the rest are
            // short; with lineMod 1, ticks 0, 10 and 20 are long and ticks 5 and 15 are medium.
            float lineHeight;
            // 根据刻度位置选择不同的刻度线高度
            if (i % (10 * lineMod) == 0) {
                lineHeight = maxLineHeight;
            } else if (i % (lineMod * 5) == 0) {
                lineHeight = midLineHeight;
            } else {
                lineHeight = minLineHeight;
            }
            if (alphaEnabled) {
                // Alpha is 255 at the centre and falls linearly to 0 at either edge; with width
                // 400, a tick at x=300 gets (1-100/200)*255 = 127.
                alpha = (int) ((1 - Math.abs(x - offset) / offset) * 255);
                linePaint.setAlpha(alpha);
            }

            // 刻度线起止位置
            float top = (maxLineHeight - lineHeight) / 2 + textOffset;
            float bottom = top + lineHeight;

            //当前数值
            float text = stepValue * i / ONE_HUNDRED + minValue;
            // A tick's value undoes the x100 scale: stepValue 10, i 15 and minValue 0 give 1.5.
            // Ticks whose index is not a multiple of lineMod get no line but can still get a label
            // or dot.
            if (i % lineMod == 0) {//画线
                canvas.drawLine(x, top, x, bottom, linePaint);
            }

            // 绘制刻度文本
            if (drawText && (i % textMod == 0)) {//画文字
                // The label is the float as Java prints it plus the unit (for example 1.5 or
                // 10.0), centred on the tick with its baseline one text height below the margin.
                String text1 = text + textUnit;
                if (alphaEnabled) {
                    textPaint.setAlpha(alpha);
                }
                canvas.drawText(text1, x - textPaint.measureText(text1) / 2, bottom + textMargin + textHeight, textPaint);
                //在指示值处绘制圆点
            } else if (text == indicatorValue) {
                // The dot appears only on unlabelled ticks whose value equals indicatorValue
                // exactly, placed one radius below the margin.
                float width = dotPaint.getStrokeWidth();
                canvas.drawCircle(x, bottom + textMargin + width, width, dotPaint);
            }
        }

        float centerX = offset;//刻度尺中间位置
        float centerTop = textOffset;//刻度尺top
        // The fixed centre line spans the full long-tick height.
        canvas.drawLine(centerX, centerTop, centerX, maxLineHeight + centerTop, indicatorPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored so viewWidth keeps its last real width; before the first positive
        // size it is 0, and onDraw then skips every tick not exactly at x 0.
        if (w > 0 && h > 0) {
            viewWidth = w;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        int x = (int) event.getX();
        // getAction is not masked, so multi-touch pointer actions fall to the default branch and
        // only refresh lastTouchX.
        switch (action) {
            case MotionEvent.ACTION_DOWN: //第一根手指按下
                lastTouchX = x;
                //按下时清零移动值
                moveDelta = 0;
                if (listener != null) {
                    // A set listener means the ruler drives an edit, so playback is stopped before
                    // the value starts changing.
                    StreamingContextController.stop();
                }
                // Stops scrolling parents from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE: //手指在屏幕上移动
                //上一次的点击值 - 当前值 = 每次移动偏移量
                moveDelta = lastTouchX - x;
                //偏移量 + 之前值 = 调整值 判断是否值移动合法
                scrollOffset -= moveDelta;
                //因为画图是从左向右画起来的，所以右移（正数）size为负数，大于最大值则矫正为0
                if (scrollOffset <= minOffset) {
                    //已经超出左边界--则不能再向左边移动了
                    scrollOffset = minOffset;
                    // Clamping zeroes the delta so the release handler adds no further motion past
                    // the edge.
                    moveDelta = 0;
                    //已经超出右边界
                } else if (scrollOffset >= 0) {
                    scrollOffset = 0;
                    moveDelta = 0;
                }
                //调整当前选中值
                currentValue = minValue + Math.round(Math.abs(scrollOffset) / lineSpace) * stepValue / ONE_HUNDRED;
                // currentValue is the tick nearest the centre: an offset of -127 with lineSpace 25
                // rounds 5.08 to 5, and stepValue 10 then gives minValue+0.5. The listener hears
                // every move, not just the release.
                notifyValueChanged();
                //重绘
                postInvalidate();
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:   //手指离开屏幕
            case MotionEvent.ACTION_CANCEL: //触点取消
                // On release, the parent is allowed to intercept touches again.
                getParent().requestDisallowInterceptTouchEvent(false);
                //手指划动的距离 = 最终偏移量 + 偏移量
                scrollOffset -= moveDelta;
                //偏移量不能超出刻度尺范围
                if (scrollOffset <= minOffset) {
                    scrollOffset = minOffset;
                } else if (scrollOffset >= 0) {
                    scrollOffset = 0;
                }
                //重置点击值 和  偏移量
                lastTouchX = 0;
                moveDelta = 0;
                //调整当前选中值
                currentValue = minValue + Math.round(Math.abs(scrollOffset) / lineSpace) * stepValue / ONE_HUNDRED;
                //把偏移量对齐到当前选中值所在的刻度
                scrollOffset = (minValue - currentValue) * ONE_HUNDRED / stepValue * lineSpace;
                // After snapping, an offset of -127 becomes (0-0.5)*100/10*25 = -125, which puts
                // tick 5 exactly under the centre; the listener then receives the settled value.
                notifyValueChanged();
                //重绘
                postInvalidate();
                break;
            default:
                lastTouchX = x;
                break;

        }

        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 设置文本单位文字
     *
     * @param unit String
     */
    public void setTextUnit(String unit) {
        this.textUnit = unit;
        invalidate();
    }

    /**
     * 设置是否显示刻度所在的数值
     *
     * @param drawText or not
     */
    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    /**
     * 设置多少个刻度线 显示文字
     *
     * @param mod int
     */
    public void setDrawTextMod(int mod) {
        // Non-positive values are ignored, which keeps the modulo divisor used in onDraw positive.
        if (mod > 0) {
            this.textMod = mod;
            invalidate();
        }
    }

    public void setLineSpaceWidth(float width) {
        // This only redraws; minOffset and scrollOffset are computed from the spacing in
        // updateData, so set the spacing before calling it.
        if (width > 0) {
            this.lineSpace = width;
            invalidate();
        }
    }

    public void setDrawLineMod(int mod) {
        // Only positive values are taken; lineMod also scales the long and medium tick intervals.
        if (mod > 0) {
            this.lineMod = mod;
            invalidate();
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        // Setting this does not redraw; a null listener turns off both the notifications and the
        // playback stop on touch.
        this.listener = listener;
    }
}
