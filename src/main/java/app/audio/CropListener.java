package app.audio;

/**
 * Told when a transform gesture on the crop live window has ended (the crop layout's waiting
 * callback), so that the scale can be settled.
 */
public interface CropListener {
    void onTransEnd();
}
