package clipdata

/** app.payload.ActionRecord: source clip uuids and the uuids of the clips made from them. */
typealias UuidPairs = app.payload.ActionRecord
