package stickerpanel;

import app.sticker2.CustomSticker;

/**
 * Told what the sticker panel chose: a sticker ready to be put on the timeline (with the channel it
 * came from, e.g. "album" or "photo", and the time the pick started), or that the panel was left
 * without one.
 */
public interface StickerListener {
    void onStickerConfirm(CustomSticker sticker, String channelFrom, long timestampMs);

    void onStickerCancel();
}
