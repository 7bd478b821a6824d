package t5

/** Options of the sticker crop window; the view reads the minimum window size (pixels). */
class CropConfig {
    var minSize: Int = 0
}
