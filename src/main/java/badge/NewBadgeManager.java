package badge;

/** BadgeManager under the name the stock screen uses. */
public final class NewBadgeManager {

    private NewBadgeManager() {
    }

    public static BadgeManager getInstance() {
        return BadgeManager.getInstance();
    }
}
