package mathutils

/** value rounded to the nearest multiple of step (common.TimelineUtils.roundToStep); step 0 keeps it. */
fun roundToStep(value: Float, step: Float): Float = common.TimelineUtils.roundToStep(value, step)
