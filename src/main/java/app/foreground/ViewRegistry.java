/*
 * Singleton with two lists: bridges receive state and lock messages, windowViews are checked for
 * focus and foreground time.
 */
package app.foreground;

import session.RankClipAdapter;

import java.util.ArrayList;

public final class ViewRegistry {
    public static final ViewRegistry instance;

    static {
        instance = new ViewRegistry();
    }

    public final ArrayList<RankClipAdapter> bridges = new ArrayList<RankClipAdapter>();
    public final ArrayList<RankClipAdapter> windowViews = new ArrayList<RankClipAdapter>();
}
