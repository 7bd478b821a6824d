/*
 * A stateless reward transition, shared through the single INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

public final class RewardTransitionNone extends RewardTransition {
    public static final RewardTransitionNone INSTANCE = new RewardTransitionNone();
}
