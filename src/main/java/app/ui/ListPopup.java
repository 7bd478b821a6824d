/*
 * Contract for a popup list: callers supply its adapter, background, title and size, and read back
 * its selection, width and whether it is showing.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    void setAdapter(ListAdapter listAdapter);

    void setBackgroundDrawable(Drawable drawable);

    Drawable getBackground();

    void setTitle(CharSequence charSequence);

    void setWidth(int width);

    void setHeight(int height);

    void setDimensions(int width, int height);

    int getWidth();

    int getSelectedItemPosition();

    void setSelection(int position);

    void dismiss();

    CharSequence getTitle();

    boolean isShowing();
}
