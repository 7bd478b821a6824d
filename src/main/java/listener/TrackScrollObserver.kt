package listener

/** A track's scroll listener, asked after each scroll (test() true stops the ones after it). */
typealias TrackScrollObserver = ScrollCallback
