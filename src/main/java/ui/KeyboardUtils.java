package ui;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;
import app.kit.Kit;
import com.meicam.sdk.NvsVideoResolution;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** A resolution as "width x height" for the logs. */
    public static String describeResolution(NvsVideoResolution resolution) {
        return resolution.imageWidth + "x" + resolution.imageHeight;
    }

    /** Hides the soft keyboard [view] has open. */
    public static void hideKeyboard(Context context, View view) {
        Kit.hideKeyboard(context, view);
    }

    public static void hideKeyboard(View view) {
        Kit.hideKeyboard(null, view);
    }

    /** A short vibration for a tap on [view]. */
    public static boolean performFeedback(View view) {
        return Kit.haptic(view, HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** A vibration for a long press on [view]. */
    public static boolean performLongPressFeedback(View view) {
        return Kit.haptic(view, HapticFeedbackConstants.LONG_PRESS);
    }

    /** Shows [text] in [view]; null shows nothing. */
    public static void setTextSafe(TextView view, CharSequence text) {
        if (view != null) view.setText(text == null ? "" : text);
    }

    /** Focuses [view] and opens the soft keyboard for it. */
    public static void showKeyboard(Context context, View view) {
        Kit.showKeyboard(context, view);
    }

    /**
     * Spaces the items of a grid list: [horizontal] px between columns (split between the two
     * neighbours) and [vertical] px below each row.
     */
    public static void addGridSpacing(androidx.recyclerview.widget.RecyclerView list, int horizontal, int vertical) {
        list.addItemDecoration(new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view,
                    androidx.recyclerview.widget.RecyclerView parent,
                    androidx.recyclerview.widget.RecyclerView.State state) {
                int spanCount = 1;
                int spanIndex = 0;
                androidx.recyclerview.widget.RecyclerView.LayoutManager manager = parent.getLayoutManager();
                if (manager instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                    spanCount = ((androidx.recyclerview.widget.StaggeredGridLayoutManager) manager).getSpanCount();
                    if (view.getLayoutParams() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
                        spanIndex = ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    }
                } else if (manager instanceof androidx.recyclerview.widget.GridLayoutManager) {
                    spanCount = ((androidx.recyclerview.widget.GridLayoutManager) manager).getSpanCount();
                    if (view.getLayoutParams() instanceof androidx.recyclerview.widget.GridLayoutManager.LayoutParams) {
                        spanIndex = ((androidx.recyclerview.widget.GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    }
                }
                outRect.left = spanIndex * horizontal / spanCount;
                outRect.right = horizontal - (spanIndex + 1) * horizontal / spanCount;
                outRect.bottom = vertical;
            }
        });
    }
}
