package stat

import com.google.common.base.m_2

/**
 * Counts resource watches for statistics: each resource id is reported once per run of the app
 * (a blank id is never reported).
 */
class ResWatchStat private constructor() {
    private val watched = HashSet<String>()

    /** Reports that resource [id] of kind [type] was watched. */
    @Synchronized
    fun trackWatch(id: String?, type: String) {
        if (id.isNullOrBlank() || !watched.add(id)) return
        m_2.l0("res_watch") {
            it.putString("id", id)
            it.putString("type", type)
        }
    }

    @Synchronized
    fun isTracked(id: String): Boolean = id in watched

    companion object {
        private val instance = ResWatchStat()

        @JvmStatic
        fun tracker(): ResWatchStat = instance

        /** Only a non-blank id not yet reported in this run is tracked. */
        @JvmStatic
        fun shouldTrack(id: String?): Boolean = !id.isNullOrBlank() && !instance.isTracked(id)
    }
}
