package com.google.android.exoplayer2;

/**
 * The program's short name for the ExoPlayer it keeps in fields (view models, fragments). Every
 * such player is a g0_2 made by s_2.a(), which hands on to a real ExoPlayer; as a Player it
 * answers the whole Player API.
 */
public interface t_2 extends Player {
}
