package com.google.android.exoplayer2

// The program's short names for ExoPlayer types its Kotlin code uses as plain types.
typealias l2_2 = Timeline
typealias y1_2 = Player
typealias v1_2 = Player.Events
typealias x1_2 = Player.PositionInfo
