package tracking

import android.os.Bundle

/** Parameter blocks of analytics events (m_2.l0(event, block)). */
object EventParams {
    /** ve_3_data_clear_do_work: the event itself tells of the run; it carries no parameters. */
    @JvmField
    val DATA_CLEAR: (Bundle) -> Any? = { }
}
