package undoids

/** app.payload.ActionRecord: source clip ids and the ids of the clips made from them. */
typealias ClipIdPairs = app.payload.ActionRecord
