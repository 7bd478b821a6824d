package app.state;

/** Process-wide state of the editor: whether a voice-over recording is running. */
public final class AppState {
    private static volatile boolean recordingActive;

    private AppState() {
    }

    public static void setRecordingActive(boolean active) {
        recordingActive = active;
    }

    public static boolean isRecordingActive() {
        return recordingActive;
    }
}
