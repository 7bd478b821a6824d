package coil

import okhttp3.n0_2

class h_2 : () -> n0_2 {
    override fun invoke(): n0_2 {
        // Every call returns a new n0_2, and nothing is cached here.
        return n0_2()
    }

    companion object {
        val b = h_2()
    }
}
