package media

/**
 * The home player's media source factory over the cached music/video data source: ExoPlayer's
 * DefaultMediaSourceFactory (CachedSourceFactory(dataSourceFactory)).
 */
typealias CachedSourceFactory = com.google.android.exoplayer2.source.DefaultMediaSourceFactory
