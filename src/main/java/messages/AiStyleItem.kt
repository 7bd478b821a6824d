package messages

/** The live window's log lines for a playback that could not be resumed. */
object AiStyleItem {
    @JvmField
    val playRangeResumeFailed: () -> Any? = { "method->playRange resumePlayback failed" }

    @JvmField
    val startResumeFailed: () -> Any? = { "method->startPlayback resumePlayback failed" }
}
