package mode

/** The timeline's editing mode (text, pip, video, audio ... idle) under the controllers' name. */
typealias TimelineMode = app.timeline.EditMode
