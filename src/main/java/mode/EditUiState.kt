package mode

/** The editor's timeline mode (PipMode, Idle, AudioPendingMode ...) as the pip controller compares it. */
typealias EditUiState = app.timeline.EditMode
