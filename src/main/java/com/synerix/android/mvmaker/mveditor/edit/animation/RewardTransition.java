/*
 * Base type for reward transitions, with no state or behaviour.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

public abstract class RewardTransition {}
