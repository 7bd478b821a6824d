/*
 * Three BeatType instances, OFF, ON and AUTO, created once when the class initializes.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat;

public final class BeatOption extends BeatType {

	public static final BeatOption AUTO;

	public static final BeatOption OFF;

	public static final BeatOption ON;

	static {

		OFF = new BeatOption();

		ON = new BeatOption();

		AUTO = new BeatOption();
	}
}
