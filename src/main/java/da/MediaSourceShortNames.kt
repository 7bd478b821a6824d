package da

/** ExoPlayer's DefaultMediaSourceFactory (j_2(dataSourceFactory)). */
typealias j_2 = com.google.android.exoplayer2.source.DefaultMediaSourceFactory
