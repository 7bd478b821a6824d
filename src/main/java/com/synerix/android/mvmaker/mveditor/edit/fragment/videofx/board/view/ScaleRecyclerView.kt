/*
 * A RecyclerView that, while boardScrollCallback is set, offers vertical finger movement to the
 * animation the callback wraps before scrolling its own items. Upward moves go to the animation
 * first. Downward moves go to it only once the first item is fully visible. When the animation
 * takes any of a move, the parent is told not to intercept and awaitingScrollEnd is raised. The
 * callback then runs once, either on an up or cancel while the list is idle or on the list's next
 * idle state. With no callback set, all three overrides act as a plain RecyclerView.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.edit.animation.FxPullUpAnimation
import com.synerix.android.mvmaker.mveditor.edit.animation.ModeHandleAnimation
import com.synerix.android.mvmaker.mveditor.edit.animation.PopupAnimation
import com.synerix.android.mvmaker.mveditor.edit.animation.AnimationStateMarker
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.AnimationRunnable

class ScaleRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs, -1) {

    /**
     * Raw Y of the last seen event, rounded to the nearest pixel, from which each ACTION_MOVE
     * measures its step.
     */
    private var lastTouchY: Int = 0
    /**
     * Raised when the animation consumes a move. It is cleared just before the callback runs, so
     * of the three places that check it, only the first to see the idle state runs the callback.
     */
    var awaitingScrollEnd = false
    /**
     * Must be an AnimationRunnable whenever it is non-null, because the touch code casts it
     * without checking.
     */
    var boardScrollCallback: AnimationStateMarker? = null

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (boardScrollCallback == null) {
            return super.onTouchEvent(e)
        }
        // A null event is reported as not handled.
        e ?: return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Adding 0.5 before toInt rounds, so 120.6 becomes 121. rawY is in screen
                // coordinates, so the step is not altered when the board's animation moves this
                // view.
                lastTouchY = (0.5f + e.rawY).toInt()
                return super.onTouchEvent(e)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The finger lifted with the list already idle, so no idle transition will follow
                // and the callback runs here.
                if (scrollState == SCROLL_STATE_IDLE && awaitingScrollEnd) {
                    awaitingScrollEnd = false
                    (boardScrollCallback as AnimationRunnable?)?.run()
                }
                return super.onTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = (e.rawY + 0.5f).toInt()
                // The value is positive when the finger moves up: last 500 and now 480 gives disY
                // 20.
                val disY = lastTouchY - currentY
                lastTouchY = currentY
                // The board gets the scroll first; if it consumes any of it, the list does not scroll.
                when {
                    disY > 0 -> {
                        val animationRunnable = (boardScrollCallback ?: return super.onTouchEvent(e)) as AnimationRunnable
                        // type picks the cast of target: 0 is FxPullUpAnimation, 1 is
                        // ModeHandleAnimation, and anything else is PopupAnimation.
                        val consume = when (animationRunnable.type) {
                            0 -> {
                                val animation = animationRunnable.target as FxPullUpAnimation
                                animation.scrollBy(disY)
                            }
                            1 -> {
                                val animation = animationRunnable.target as ModeHandleAnimation
                                animation.scrollBy(disY)
                            }
                            else -> {
                                val animation = animationRunnable.target as PopupAnimation
                                animation.scrollBy(disY)
                            }
                        }
                        // A non-zero result means the animation took the step. Returning true
                        // without calling super keeps the list from also scrolling by it, and the
                        // parent stops intercepting for the rest of the gesture.
                        if (consume != 0) {
                            awaitingScrollEnd = true
                            parent.requestDisallowInterceptTouchEvent(true)
                            return true
                        }
                        // Nothing was consumed, so the list scrolls normally.
                        return super.onTouchEvent(e)
                    }
                    disY < 0 -> {
                        val layoutManager = layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            // A downward drag reaches the board only when item 0 is fully shown,
                            // that is, when the list is at its top. Otherwise the list scrolls
                            // back first.
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                val animationRunnable = (boardScrollCallback ?: return super.onTouchEvent(e)) as AnimationRunnable
                                val consume = when (animationRunnable.type) {
                                    0 -> {
                                        val animation = animationRunnable.target as FxPullUpAnimation
                                        animation.scrollBy(disY)
                                    }
                                    1 -> {
                                        val animation = animationRunnable.target as ModeHandleAnimation
                                        animation.scrollBy(disY)
                                    }
                                    else -> {
                                        val animation = animationRunnable.target as PopupAnimation
                                        animation.scrollBy(disY)
                                    }
                                }
                                if (consume != 0) {
                                    awaitingScrollEnd = true
                                    parent.requestDisallowInterceptTouchEvent(true)
                                    return true
                                }
                                return super.onTouchEvent(e)
                            }
                        }
                        // Layout managers other than LinearLayoutManager never pass downward moves
                        // to the board.
                        return super.onTouchEvent(e)
                    }
                    else -> {
                        return super.onTouchEvent(e)
                    }
                }
            }
            else -> {
                return super.onTouchEvent(e)
            }
        }
    }

    /**
     * Never intercepts on its own. It returns RecyclerView's decision and only tracks position and
     * runs the pending callback.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (boardScrollCallback == null) {
            return super.onInterceptTouchEvent(e)
        }
        e ?: return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                lastTouchY = (0.5f + e.rawY).toInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val run = boardScrollCallback
                if (scrollState == SCROLL_STATE_IDLE && awaitingScrollEnd) {
                    awaitingScrollEnd = false
                    (run as AnimationRunnable?)?.run()
                }
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                // Keeps lastTouchY current while moves still go to a child, so the first move
                // delivered to onTouchEvent measures a small step rather than the whole drag so
                // far.
                lastTouchY = (0.5f + e.rawY).toInt()
                return super.onInterceptTouchEvent(e)
            }
            else -> {
                return super.onInterceptTouchEvent(e)
            }
        }
    }

    /**
     * Runs the pending callback when a scroll that outlasted the finger lift finally comes to
     * rest.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val run = boardScrollCallback
        if (state == SCROLL_STATE_IDLE && awaitingScrollEnd) {
            awaitingScrollEnd = false
            (run as AnimationRunnable?)?.run()
        }
    }
}
