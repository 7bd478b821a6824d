package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resource colours as the crop view reads them: the colour of a resource id in the context's theme. */
public final class RankClipAdapter {
    private RankClipAdapter() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
