package expand;

import com.vidma.editor.R;

/** One item of an ExpandAnimationView: its text, icon and the tag its tap reports. */
public final class ExpandItem {
    public final String text;
    public final int iconResId;
    public final String tag;

    public ExpandItem(String text) {
        this(text, R.drawable.ic_apply_all);
    }

    public ExpandItem(String text, int iconResId) {
        this.text = text;
        this.iconResId = iconResId;
        this.tag = text;
    }
}
