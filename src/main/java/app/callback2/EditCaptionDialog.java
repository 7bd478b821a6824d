package app.callback2;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard for a screen: an invisible, full-height popup that resizes with the
 * keyboard. On each layout pass it reports to listener how much of the screen is covered below
 * the popup (0 once the keyboard is closed), as LayoutChangeListener's kind 2 does. The popup is shown by
 * start() once the screen has a window (callers name it start, adjustPosition or disposeInput),
 * and listener is set only while the screen is resumed.
 */
public class EditCaptionDialog extends PopupWindow {
    public final Activity activity;
    public View contentView;
    public ProgressListener listener;

    public EditCaptionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        FrameLayout view = new FrameLayout(activity);
        contentView = view;
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        view.getViewTreeObserver().addOnGlobalLayoutListener(this::reportCoveredHeight);
    }

    /** Shows the popup over the screen's window, once that window exists. */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        if (!isShowing() && parent != null && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void adjustPosition() {
        start();
    }

    public void disposeInput() {
        start();
    }

    private void reportCoveredHeight() {
        View view = contentView;
        if (view == null) {
            return;
        }
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        ProgressListener target = listener;
        if (target != null) {
            target.onProgress(screen.y - visible.bottom);
        }
    }
}
