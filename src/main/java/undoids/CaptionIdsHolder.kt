package undoids

/** An undo payload naming the clips or captions an edit changed (their uuids in [app.payload.UuidsPayload.getIds]). */
typealias CaptionIdsHolder = app.payload.UuidsPayload
