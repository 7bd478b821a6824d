package animation;

import java.util.regex.Pattern;

/**
 * What FunctionComparator's rank mode reads before ranking: the pattern of the number in an
 * entry's name (its digits).
 */
public final class AnimationListObserver {
    public static final Pattern pattern = Pattern.compile("\\d+");

    private AnimationListObserver() {
    }
}
