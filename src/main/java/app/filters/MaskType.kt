package app.filters

/**
 * The kinds of clip mask. MaskData.type keeps [typeId], and the mask dialog and MaskHelper turn a
 * stored id back into its kind by comparing ids; NONE means the clip has no mask.
 */
enum class MaskType(val typeId: Int) {
    NONE(0),
    LINE(1),
    MIRROR(2),
    CIRCLE(3),
    RECT(4),
    HEART(5),
    STAR(6),
    TEXT(7)
}
