package app.reflect

import java.lang.reflect.Type

/**
 * Readable name of [type]: a class's name, with "[]" for each array dimension (String[][] for a
 * two-level array of String); any other type's own text.
 */
fun typeToString(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) {
            val levels = generateSequence(type, ClassComponentTypeFunction.instance)
            levels.last().name + "[]".repeat(levels.count() - 1)
        } else {
            type.name
        }
    } else {
        type.toString()
    }
