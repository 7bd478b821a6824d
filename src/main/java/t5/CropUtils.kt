package t5

/**
 * Bounds of four (x, y) points kept in one array, x at even and y at odd indices, as the crop
 * view keeps the image's corners.
 */
object CropUtils {
    @JvmStatic
    fun getMinX(points: FloatArray): Float = minOf(minOf(points[0], points[2]), minOf(points[4], points[6]))

    @JvmStatic
    fun getMinY(points: FloatArray): Float = minOf(minOf(points[1], points[3]), minOf(points[5], points[7]))

    @JvmStatic
    fun getMaxX(points: FloatArray): Float = maxOf(maxOf(points[0], points[2]), maxOf(points[4], points[6]))

    @JvmStatic
    fun getMaxY(points: FloatArray): Float = maxOf(maxOf(points[1], points[3]), maxOf(points[5], points[7]))
}
