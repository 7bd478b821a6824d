package expandable;

/**
 * The four states of an ExpandableLayout: at rest collapsed or expanded, or animating towards one
 * of them.
 */
public enum ExpansionState {
    COLLAPSED,
    COLLAPSING,
    EXPANDING,
    EXPANDED
}
