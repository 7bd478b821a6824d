package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The filter list's divider under its short name: RecyclerView's DividerItemDecoration between
 * the items of a horizontal list; a = the divider drawable.
 */
public final class y_2 extends DividerItemDecoration {
    public y_2(Context context) {
        super(context, RecyclerView.HORIZONTAL);
    }

    public Drawable getA() {
        return getDrawable();
    }

    public void setA(Drawable drawable) {
        setDrawable(drawable);
    }
}
