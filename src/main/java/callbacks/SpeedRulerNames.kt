package callbacks

/** The speed ruler's result listener (SpeedRulerView.onResultListener). */
typealias ResultListener = speedview.RulerValueListener

/** How the speed ruler writes a value as text. */
fun interface ResultTextStrategy {
    fun format(value: Float): String
}

/** The smallest value the speed ruler reports. */
fun interface MinValueStrategy {
    fun minValue(): Float
}
