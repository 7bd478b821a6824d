package lang

/**
 * Two values kept together: a texture and its size, the two values of a two-ruler panel, a list
 * position and the item at it.
 */
data class ValuePair<out A, out B>(val first: A, val second: B) : java.io.Serializable {
    override fun toString(): String = "($first, $second)"
}
