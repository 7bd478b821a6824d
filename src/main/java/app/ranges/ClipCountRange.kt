package app.ranges

/** The clip-count filter of the template search (e.g. 5..8 clips); null means no filter. */
typealias ClipCountRange = IntRange
