package app.databinding;

import android.view.View;

/**
 * Base of the caption font panel (layout text_font_item_view, which TextFontContainerView inflates;
 * FontPanelBindingImpl is its implementation), with the short field names the font panel reads:
 * v = the import button, w = the font category tabs, x = the font list.
 */
public abstract class FontPanelBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View v;
    public final com.google.android.material.tabs.TabLayout w;
    public final androidx.recyclerview.widget.RecyclerView x;
    /** The font list (x) under the name the font panel's refresher reads it by. */
    public final androidx.recyclerview.widget.RecyclerView rvFont;


    public FontPanelBinding(Object bindingComponent, View root, android.view.View v, com.google.android.material.tabs.TabLayout w, androidx.recyclerview.widget.RecyclerView x) {
        super(root, 0, bindingComponent);
        this.v = v;
        this.w = w;
        this.x = x;
        this.rvFont = x;
    }
}
