package sa

/** ExoPlayer's VideoSize under the program's short name (Player.Listener.onVideoSizeChanged). */
typealias u_2 = com.google.android.exoplayer2.video.VideoSize
