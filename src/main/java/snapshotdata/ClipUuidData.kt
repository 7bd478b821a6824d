package snapshotdata

/** Undo data naming the clips (by uuid) that one clip-only change touched: the payload the undo helpers store. */
typealias ClipUuidData = app.payload.UuidsPayload
