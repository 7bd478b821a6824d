package animation;

/**
 * Ranks the entries of a list for FunctionComparator's rank mode (its kinds other than 0 and 1):
 * entries with a higher rank sort first.
 */
public interface OnDataChangeListener {
    int rankOf(Object item);
}
