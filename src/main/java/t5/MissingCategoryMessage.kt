package t5

/** Which part of the crop window a touch took hold of: a corner, an edge or the middle. */
enum class MissingCategoryMessage {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}
