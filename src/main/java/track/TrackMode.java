package track;

import app.timeline.EditMode;

/**
 * The timeline's editing modes under the name the track switch tables use: EditMode's constants
 * (values() and ordinals are EditMode's, so a table built here indexes a switch over an EditMode).
 */
public final class TrackMode {
    private TrackMode() {
    }

    public static EditMode[] values() {
        return EditMode.values();
    }

    public static final EditMode TextMode = EditMode.TextMode;
    public static final EditMode PipMode = EditMode.PipMode;
    public static final EditMode VideoMode = EditMode.VideoMode;
    public static final EditMode AudioMode = EditMode.AudioMode;
}
