package model

/** The resource database being installed: the version UnzipResDbCoroutine records for it. */
data class ResDbBean(val version: Int)
