package snapshotdata

/** Undo data naming the clips (by uuid) that one clip-only change touched. */
class ClipUuidData(@JvmField val uuids: List<String>)
