/*
 * Handles moves and resizes of the cut rectangle by recomputing the crop host's scale and pivot,
 * and supplies the corner points that bound the rectangle. Both methods reach the host through the
 * layout's callback cast to CropRectCallback, and do nothing or return null when there is no
 * callback. onRectMoved changes the host's centerPoint and cropState pivot in place before it
 * starts the animation, so the host sees these new values.
 */
package app.audio

import android.graphics.Point
import android.graphics.PointF
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.ApplyScaleAction
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropRectCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropRectLogMessage
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout
import app.util.CommonUtils
import kotlin.jvm.internal.Ref

class CutRectHandler(val rectLayout: CutRectLayout) : CutRectListener {


    override fun onRectMoved(scale: Float, distance: Point, anchor: Point) {
        // With no callback the method returns at once; a callback of another type makes the cast
        // throw.
        val listener = (rectLayout.callback ?: return) as CropRectCallback
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val msg =
                "onRectMoved scale:$scale, distance:$distance, anchor:$anchor"
            Log.d("VidmaLiveWindowExtra", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VidmaLiveWindowExtra", msg)
            }
        }
        val tmpScale = Ref.FloatRef().apply {
            element = scale
        }


        val newRectSize = PointF(
            listener.host.cutRectLayout.getRectWidth(),
            listener.host.cutRectLayout.getRectHeight()
        )
        // The minimum scale is refreshed from the rectangle's current size before the new scale is
        // worked out.
        listener.host.updateMinScale(newRectSize)


        val appliedScale = Ref.FloatRef().apply {
            // The combined scale is the gesture factor times the current crop scale, for example
            // 1.5 × 4 = 6.
            element = tmpScale.element * listener.host.cropState.scale
        }

        // Upper bound for the combined scale
        val maxScale = 16f
        // If the product passes 16, for example 2 × 10 = 20, it is capped at 16 and the gesture
        // factor becomes 16 / 10 = 1.6, so the point math below uses the capped value.
        if (appliedScale.element > maxScale) {
            appliedScale.element = maxScale
            tmpScale.element = appliedScale.element / listener.host.cropState.scale
            CommonUtils.logError(
                "VidmaLiveWindowExtra",
                CropRectLogMessage(appliedScale, tmpScale)
            )
        }

        val stdPoint = PointF().apply {
            x = anchor.x.toFloat()
            y = anchor.y.toFloat()
        }


        // Scales the anchor copy in place about the host's center point, with zero rotation.
        CropLiveWindowController.rotateAndScalePoint(
            tmpScale.element,
            0f,
            stdPoint,
            listener.host.centerPoint
        )

        // The offset cancels the shift that scaling gives the anchor, then adds the drag distance.
        val dx = anchor.x - stdPoint.x + distance.x
        val dy = anchor.y - stdPoint.y + distance.y

        listener.host.apply {
            val actualCenterX = centerPoint.x + dx
            val actualCenterY = centerPoint.y + dy

            // Update pivot
            cropState.pivotX += dx
            // Pivot and center move by the same offset, so they stay in step.
            cropState.pivotY += dy

            centerPoint.x = actualCenterX
            centerPoint.y = actualCenterY

            val pivot = PointF(cropState.pivotX, cropState.pivotY)

            // clampScale runs after the cap of 16, and its result drives both the animation and
            // ApplyScaleAction.
            val clampedScale = listener.host.clampScale(appliedScale.element)

            listener.host.animateTo(
                clampedScale,
                pivot.x,
                pivot.y,
                cropState.rotation.toFloat(),
                ApplyScaleAction(
                    listener.host,
                    clampedScale
                )
            )
        }
    }

    override fun getLimitRect(): ArrayList<PointF>? {
        val callback = rectLayout.callback
        val list: ArrayList<PointF>?
        if (callback != null) {
            val host = (callback as CropRectCallback).host
            val view = host.liveWindow
            // Corners come from the live window's current rotation and scaleX around the center
            // point.
            list = host.getCornerPoints(view.rotation, view.scaleX, host.centerPoint, true)
            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val msg = "getLimitRect(): $list ,mCenterPoint : ${host.centerPoint}"
                Log.v("VidmaLiveWindowExtra", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("VidmaLiveWindowExtra", msg)
                }
            }
        } else {
            list = null
        }
        return list
    }

}
