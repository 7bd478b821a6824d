package guide;

import android.view.View;

import com.vidma.editor.R;

/**
 * What a guide shows, by kind.
 * 4: a tip (config) pointing at a view (view), posted to EditViewModel.guideEvents and shown as a
 *    highlight around the view.
 * 6: the editor's first-run guide: ids are the four tip texts (string resources) and texts the
 *    matching Lottie assets (none: the tips show their text only), two tips per page.
 */
public final class GuideConfig {
    public final int kind;
    public Object ids;
    public Object texts;
    public View view;
    public GradientConfig config;

    public GuideConfig(int kind) {
        this.kind = kind;
        if (kind == 6) {
            ids = new Integer[]{
                    R.string.vidma_guide_zoom_timeline,
                    R.string.vidma_guide_move_clip,
                    R.string.vidma_guide_trim_clip,
                    R.string.vidma_guide_tap_tools,
            };
            texts = new String[4];
        }
    }
}
