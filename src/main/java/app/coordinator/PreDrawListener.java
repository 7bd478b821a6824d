/*
 * Pre-draw callback with two modes, chosen by constructor. Mode 0 tells a CoordinatorLayout to
 * re-run its child pass before every frame. Mode 1 waits until a ViewTarget's view has a usable
 * size, hands that width and height to each pending size callback, then unregisters the target's
 * listener and clears the queue. Both branches return true, so the frame always proceeds.
 */
package app.coordinator;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.request.SizeReadyListener;
import targets.SizeCallback;
import targets.ViewTarget;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final Object target;
    public final int mode;

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        mode = 0;
        target = coordinatorLayout;
    }

    public PreDrawListener(ViewTarget target) {
        mode = 1;
        // The target is held weakly so that a registered listener does not keep it alive; once it
        // is collected, pre-draws do nothing.
        this.target = new WeakReference<>(target);
    }

    @Override
    public boolean onPreDraw() {
        switch (mode) {
            case 0:
                ((CoordinatorLayout) target).onChildViewsChanged(0);
                return true;
            default:
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewTarget t = (ViewTarget) ((WeakReference) target).get();
                if (t != null) {
                    ArrayList<SizeCallback> cbs = t.callbacks;
                    if (!cbs.isEmpty()) {
                        final View view = t.view;
                        final int paddingLeft = view.getPaddingLeft();
                        final int paddingRight = view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                        // A view without layout params contributes 0 as the requested size.
                        final int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
                        final int targetWidth = t.getTargetDimen(view.getWidth(), layoutParamSize, paddingLeft + paddingRight);

                        final int paddingTop = view.getPaddingTop();
                        final int paddingBottom = view.getPaddingBottom();
                        layoutParams = view.getLayoutParams();
                        final int layoutParamSizex= layoutParams != null ? layoutParams.height : 0;
                        final int targetHeight = t.getTargetDimen(view.getHeight(), layoutParamSizex, paddingTop + paddingBottom);
                        // Each dimension must be positive or exactly Integer.MIN_VALUE. If either
                        // is 0 or another negative value, nothing is delivered and the check
                        // repeats on the next pre-draw.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Iterates over a copy so that a callback may add or remove entries in
                            // t.callbacks without breaking the loop.
                            for (final SizeCallback cb : new ArrayList<SizeCallback>(cbs)) {
                                ((SizeReadyListener) cb).onSizeReady(targetWidth, targetHeight);
                            }
                            final ViewTreeObserver observer = view.getViewTreeObserver();
                            // removeOnPreDrawListener throws on an observer that is no longer
                            // alive, hence the check; the stored listener and the callback list
                            // are reset either way.
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(t.layoutListener);
                            }
                            t.layoutListener = null;
                            cbs.clear();
                        }
                    }
                }

                return true;
        }

    }
}
