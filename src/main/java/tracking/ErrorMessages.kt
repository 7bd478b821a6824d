package tracking

/** Messages of logged errors, as lazy blocks for CommonUtils.logError. */
object ErrorMessages {
    /** The data clear sweep threw. */
    @JvmField
    val DATA_CLEAR: () -> Any? = { "DataClearWorker doWork exception" }
}
