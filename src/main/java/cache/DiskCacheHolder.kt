package cache

/** The holder of the audio wave disk cache (session.AudioSession) under its other name. */
typealias DiskCacheHolder = session.AudioSession
