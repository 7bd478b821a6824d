package listener;

/**
 * What the editor's timeline (TrackView) tells the screen about clips: a clip of a track was
 * selected (0 text, 2 video, 3 audio, 4 pip), and a trim or drag of one started or ended.
 */
public interface OnClipListener {
    void onClipSelected(int type);

    void onClipTrimStart(int type, boolean fromUser);

    void onClipTrimComplete(int type, boolean fromUser);
}
