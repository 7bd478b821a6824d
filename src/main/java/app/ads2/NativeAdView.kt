/*
 * A RelativeLayout that holds one ImageView, which fills the layout, is centered in it, and is
 * exposed to the package as mainImage. Each of the three constructors builds that child through
 * initView, so mainImage is ready as soon as construction returns. destroy() is the teardown step:
 * it recycles the image's bitmap, then clears and detaches the view.
 */
package app.ads2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.vungle.ads.internal.util.v_2

class NativeAdView : RelativeLayout {
    /**
     * Assigned only by initView, which every constructor calls, so it is set before any other
     * member can read it.
     */
    private lateinit var imageView: ImageView

    internal val mainImage: ImageView
        get() = imageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        imageView = ImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.addRule(CENTER_IN_PARENT)
        imageView.layoutParams = layoutParams
        // Lets the image view fit its bounds to the drawable's aspect ratio.
        imageView.adjustViewBounds = true
        addView(imageView)
        requestLayout()
    }

    /**
     * Errors raised while recycling are logged and do not stop the clearing and removal steps.
     * After this runs, mainImage still returns the same view, which is now detached.
     */
    fun destroy() {
        try {
            val drawable = imageView.drawable
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        } catch (e: Exception) {
            v_2.w(
                "NativeAd",
                "error msg: ${e.localizedMessage}"
            )
        }
        // Drops the drawable so the view never tries to draw the bitmap that was just recycled.
        imageView.setImageDrawable(null)
        if (imageView.parent != null) {
            (imageView.parent as ViewGroup).removeView(imageView)
        }
    }
}
