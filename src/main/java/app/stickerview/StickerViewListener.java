package app.stickerview;

/**
 * What a sticker list container (app.sticker3.BaseStickerContainer) tells when a sticker is
 * picked: the containers hand it the picked item and the name of the list it came from.
 */
public interface StickerViewListener {
    void onItemSelected(Object item, String source);
}
