package t5

/** The shape of the sticker crop window (CustomCropView): a rectangle or an oval. */
enum class AnalyticsEvents {
    RECTANGLE,
    OVAL
}
