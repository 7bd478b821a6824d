package timeline;

/**
 * A track container's seek listener (VoiceRecordTrackContainer): the same calls as
 * {@link listener.OnSeekListener}, which the container reports as onScrolled and onTouched.
 */
public interface OnSeekListener extends listener.OnSeekListener {
}
