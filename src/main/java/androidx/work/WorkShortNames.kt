package androidx.work

// The program's short names for WorkManager's worker results (DataClearWorker): v_2 is
// ListenableWorker.Result, u_2(data) a success carrying data, k_2.c the empty Data.

typealias v_2 = ListenableWorker.Result

typealias u_2 = ListenableWorker.Result.Success

object k_2 {
    /** Data.EMPTY: no output values. */
    @JvmField
    val c: Data = Data.EMPTY
}
