package asset;

import core.BeatPosition;

/**
 * Where an effect archive is on its way to being usable: not on the device (ABSENT), being
 * downloaded (DOWNLOAD) or being unpacked (EXTRACT). Each state covers a part of the overall
 * progress, 0 to 100: the download the first 80, the unpacking the last 20.
 */
public enum VfxState {
    ABSENT(0, 0),
    DOWNLOAD(0, 80),
    EXTRACT(80, 100);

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
