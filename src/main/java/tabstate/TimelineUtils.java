package tabstate;

/**
 * The home screen's tab-bar state (HomeTabController.updateTabsVisibility): UriAction shows the
 * template tabs with "all templates" chosen, ClickAction the same tabs with "trending" chosen,
 * InputAction only the bottom bar. Each state is a stateless singleton (INSTANCE).
 */
public abstract class TimelineUtils {
    protected TimelineUtils() {
    }
}
