/*
 * Seven status constants, each paired with a fixed integer code, 0 through 6 in declaration order,
 * read back through getValue.
 */
package app.ads3;

public enum AdLoadStatus {
    SUCCESS(0),
    LOAD_NOT_COMPLETED(1),
    LOAD_FAILED(2),
    FREQUENCY_LIMIT(3),
    CACHE_EXPIRED(4),
    SHOW_RATE_BOX(5),
    SCENE_ABSENT(6);

    private int value;

    AdLoadStatus(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
