package i5;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.synerix.android.mvmaker.mveditor.edit.animation.ClipGuideAnimation;

import h5.GuideTipComponent;

/**
 * A highlight guide on screen: its mask view (added to the window's decor view), tips and look. A
 * tap anywhere, or Back, dismisses it; a tap on the highlighted view also reaches that view when
 * config.overlayTarget is set.
 */
public final class GuideOverlay implements View.OnKeyListener, View.OnTouchListener {
    public GuideTipComponent[] components;
    public HighlightConfig config;
    public ClipGuideAnimation visibilityListener;
    public HighlightMaskView maskView;
    /** Where the current touch went down (-1: none yet). */
    public float touchStartY = -1.0f;

    public boolean isShowing() {
        return maskView != null && maskView.getParent() != null;
    }

    public void dismiss() {
        if (maskView != null && maskView.getParent() instanceof ViewGroup) {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
        if (visibilityListener != null) {
            visibilityListener.onDismiss();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                touchStartY = -1.0f;
                dismiss();
                if (config != null && config.overlayTarget && config.targetView != null && maskView != null
                        && maskView.highlightRect().contains(event.getX(), event.getY())) {
                    config.targetView.performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
