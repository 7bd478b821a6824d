package app.recording;

/**
 * Who a VoiceRecordButton reports its taps to (record, stop, cancel); the button and the record
 * permission step reach the owning dialog through it (a VoiceDialogCallback).
 */
public interface RecordListener {
}
