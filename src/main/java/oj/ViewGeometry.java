package oj;

import android.graphics.Rect;
import android.view.View;

/** Where a view sits on screen, for overlays drawn over the window. */
public final class ViewGeometry {
    private ViewGeometry() {
    }

    /** The view's bounds in window coordinates, moved by (-offsetX, -offsetY). */
    public static Rect relativeRect(View view, int offsetX, int offsetY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0] - offsetX;
        int top = location[1] - offsetY;
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
