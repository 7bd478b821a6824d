/*
 * Supplies accessibility events, node info and scroll actions for a NestedScrollView and reports
 * it under the ScrollView class name. Each of the three overrides casts the host to
 * NestedScrollView, so the delegate only works on that type. Scrollability and the available
 * directions all come from getScrollRange() compared with the current scrollY.
 */
package ui.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * The AccessibilityDelegate used by NestedScrollView.
 */
public final class NestedScrollViewAccessibilityDelegate extends androidx.core.view.c_2 {

    @Override
    public final void c(View host, AccessibilityEvent event) {
        super.c(host, event);
        NestedScrollView nsvHost = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        // The event is scrollable only when the scroll range is above zero; a range of 0 means the
        // content fits.
        event.setScrollable(nsvHost.getScrollRange() > 0);
        event.setScrollX(nsvHost.getScrollX());
        event.setScrollY(nsvHost.getScrollY());
        q0.q_2.c(
                event,
                nsvHost.getScrollX());
        q0.q_2.d(
                event,
                nsvHost.getScrollRange());
    }

    @Override
    public final void d(View host, q0.m_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        NestedScrollView nsvHost = (NestedScrollView) host;
        info.h(ScrollView.class.getName());
        // A disabled host gets no scroll entries. Otherwise the first pair of b calls runs only
        // when scrollY is above 0, and the second pair only when scrollY is below the range.
        if (nsvHost.isEnabled()) {
            final int scrollRange = nsvHost.getScrollRange();
            if (scrollRange > 0) {
                info.l(true);
                if (nsvHost.getScrollY() > 0) {
                    info.b(
                            q0.g_2.g);
                    info.b(
                            q0.g_2.k);
                }
                if (nsvHost.getScrollY() < scrollRange) {
                    info.b(
                            q0.g_2.f);
                    info.b(
                            q0.g_2.l);
                }
            }
        }
    }

    @Override
    public final boolean g(View host, int action, Bundle arguments) {
        // Handling by the base class wins, and a disabled host consumes nothing.
        if (super.g(host, action, arguments)) {
            return true;
        }
        NestedScrollView nsvHost = (NestedScrollView) host;
        if (!nsvHost.isEnabled()) {
            return false;
        }
        final int viewportHeight =
                nsvHost.getHeight();

        // The visible rect's height is used only when the view has an identity matrix and part of
        // it is on screen; otherwise the full view height is used.
        Rect rect = new Rect();
        boolean hasVisibleRect =
                nsvHost.getMatrix().isIdentity() && nsvHost.getGlobalVisibleRect(rect);
        int visibleHeight =
                hasVisibleRect ? rect.height() : viewportHeight;
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case android.R.id.accessibilityActionScrollDown: {
                // Moves one page: the visible height minus both paddings, capped at the range.
                // Example: scrollY 100, visible height 800, paddings of 20 each and range 1,000
                // give min(860, 1,000) = 860.
                final int targetScrollY =
                        Math.min(
                                nsvHost.getScrollY() + visibleHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop(),
                                nsvHost.getScrollRange());
                if (targetScrollY != nsvHost.getScrollY()) {
                    // v receives target minus current on each axis. The action counts as handled
                    // only when the target differs from scrollY, so at the end of the range
                    // nothing is consumed.
                    nsvHost.v(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), true);
                    return true;
                }
            }
            return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
            case android.R.id.accessibilityActionScrollUp: {
                // Uses the same page size, floored at 0. Example: scrollY 300 with a page of 760
                // gives max(-460, 0) = 0.
                final int targetScrollY = Math.max(nsvHost.getScrollY() - (visibleHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop()), 0);
                if (targetScrollY != nsvHost.getScrollY()) {
                    nsvHost.v(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), true);
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
