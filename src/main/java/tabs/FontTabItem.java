package tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab of a TabLayout as the program's listeners see it: the tab itself ([tab]), its title
 * ([text]), its place ([position]) and its custom view ([customView]) as they were when the
 * listener was called; setName (or setText) retitles the tab, select selects it.
 */
public class FontTabItem {

    /** The TabLayout's tab. */
    public final TabLayout.Tab tab;

    /** The tab's title. */
    public CharSequence text;

    /** The tab's place in its layout (-1 when it isn't in one). */
    public final int position;

    /** The tab's custom view, or null. */
    public final View customView;

    public FontTabItem(TabLayout.Tab tab) {
        this.tab = tab;
        this.text = tab.getText();
        this.position = tab.getPosition();
        this.customView = tab.getCustomView();
    }

    /** The item for [tab], or null for none. */
    public static FontTabItem of(TabLayout.Tab tab) {
        return tab == null ? null : new FontTabItem(tab);
    }

    /** Retitles the tab. */
    public FontTabItem setName(CharSequence name) {
        return setText(name);
    }

    /** Retitles the tab. */
    public FontTabItem setText(CharSequence title) {
        tab.setText(title);
        text = title;
        return this;
    }

    public boolean isSelected() {
        return tab.isSelected();
    }

    public void select() {
        tab.select();
    }

    /** The view that draws the tab. */
    public TabLayout.TabView getTabView() {
        return tab.view;
    }
}
