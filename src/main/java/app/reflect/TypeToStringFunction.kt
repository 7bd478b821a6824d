/*
 * Adapts typeToString as a reusable (Type) -> String function held in one shared instance.
 */
package app.reflect

import java.lang.reflect.Type

class TypeToStringFunction : (Type) -> String {
    override fun invoke(type: Type): String {
        return typeToString(type)
    }

    companion object {
        val instance = TypeToStringFunction()
    }
}
