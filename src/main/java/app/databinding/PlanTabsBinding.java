package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedViewBinding;

/**
 * Binding of layout_plan_tabs, the "Vidma Pro" / "Music Pro" tab bar included in
 * activity_subscription_plan and the two promotion layouts; the tabs are found by id.
 */
public final class PlanTabsBinding extends IncludedViewBinding {

    public PlanTabsBinding(View root) {
        super(null, root);
    }

    /** The "Music Pro" tab under the name the music paywall uses. */
    public View getTabMusic() {
        return tabMusicPro;
    }
}
