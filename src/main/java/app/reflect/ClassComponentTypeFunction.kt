/*
 * Returns a class's array element type, or null for non-array classes, through one shared
 * instance.
 */
package app.reflect

class ClassComponentTypeFunction : (Class<*>) -> Class<*>? {
    override fun invoke(type: Class<*>): Class<*>? {
        return type.componentType
    }

    companion object {
        val instance = ClassComponentTypeFunction()
    }
}
