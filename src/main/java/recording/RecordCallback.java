package recording;

/**
 * Who a VoiceRecordButton asks about the recording engine (the take's length); the button reaches
 * the owning dialog's view model through it (a VoiceDialogCallback).
 */
public interface RecordCallback {
}
