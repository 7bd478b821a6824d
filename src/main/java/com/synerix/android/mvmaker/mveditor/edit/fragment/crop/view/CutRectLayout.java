package com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropRectCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.LiveWindowTransEndListener;

import app.audio.CropListener;
import app.audio.CropRectView;
import app.audio.CutRectHandler;

/**
 * The crop screen's overlay: holds the crop rectangle view (CropRectView) over the whole layout and
 * links it to the crop controller. setOnTransformListener hands the rectangle's moves to a
 * CutRectHandler, which reaches the controller through callback (a CropRectCallback); the
 * controller's waiting listener hears when a settle (waiting) ends. While an animation runs the
 * layout takes no touches.
 */
public class CutRectLayout extends FrameLayout {
    /** The rectangle view drawn over the video. */
    public final CropRectView rectView;

    /** What the CutRectHandler reports moves to (a CropRectCallback); null until a listener is set. */
    public Object callback;

    /** Told when the rectangle stops waiting for its settle (onTransEnd). */
    public CropListener waitingCallback;

    /** True between a release and the settle of the rectangle. */
    public boolean waiting;

    /** True while the controller animates the video; touches are not taken then. */
    public boolean animating;

    public CutRectLayout(Context context) {
        this(context, null);
    }

    public CutRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectView = new CropRectView(context);
        addView(rectView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final CropRectView getRectView() {
        return rectView;
    }

    public final float getRectWidth() {
        return rectView.getRectWidth();
    }

    public final float getRectHeight() {
        return rectView.getRectHeight();
    }

    /** x of the drawn rectangle inside this layout. */
    public final float getDrawRectViewLeft() {
        return rectView.getLeft() + rectView.getDrawRect().left;
    }

    /** y of the drawn rectangle inside this layout. */
    public final float getDrawRectViewTop() {
        return rectView.getTop() + rectView.getDrawRect().top;
    }

    /** A ratio <= 0 frees the rectangle's aspect. */
    public final void setWidthHeightRatio(float ratio) {
        rectView.setWidthHeightRatio(ratio);
    }

    /** Connects the rectangle to the controller behind listener. */
    public final void setOnTransformListener(LiveWindowTransEndListener listener) {
        waitingCallback = listener;
        callback = listener != null ? new CropRectCallback(listener.host) : null;
        rectView.setOnTransformListener(listener != null ? new CutRectHandler(this) : null);
    }

    /** A waiting state that ends tells waitingCallback the transform is over. */
    public final void setOnWaiting(boolean waiting) {
        boolean ended = this.waiting && !waiting;
        this.waiting = waiting;
        if (ended && waitingCallback != null) {
            waitingCallback.onTransEnd();
        }
    }

    public final void setOnAnimation(boolean animating) {
        this.animating = animating;
    }

    /** Re-reads the limit the rectangle may move in (message 1002) and redraws. */
    public final void refresh() {
        rectView.uiHandler.sendEmptyMessage(1002);
        rectView.invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (animating) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
