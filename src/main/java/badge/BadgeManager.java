package badge;

/** The shared access to the "new" badges (BadgeStore) as the screens reach it. */
public class BadgeManager {

    private static final BadgeManager INSTANCE = new BadgeManager();

    BadgeManager() {
    }

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNew(String key, String subtype) {
        return BadgeStore.isNew(key, subtype);
    }

    public void markSeen(String key, String subtype) {
        BadgeStore.markSeen(key, subtype);
    }
}
