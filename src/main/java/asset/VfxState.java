package asset;

import core.BeatPosition;

/**
 * Where an effect archive is on its way to being usable: not on the device (ABSENT), being
 * downloaded (DOWNLOAD), being unpacked (EXTRACT) or usable (READY). Each state covers a part of the overall
 * progress, 0 to 100: the download the first 80, the unpacking the last 20.
 */
public enum VfxState {
    ABSENT(0, 0),
    DOWNLOAD(0, 80),
    EXTRACT(80, 100),
    /** On the device and unpacked (or needing no file, like the "Original" filter): usable. */
    READY(100, 100);

    private final int start;
    private final int end;

    VfxState(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** (first, last) overall progress of this state. */
    public BeatPosition getRange() {
        return new BeatPosition(start, end);
    }
}
