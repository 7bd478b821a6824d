/*
 * Returns the simple runtime class name of a constraint controller.
 */
package androidx.work.impl.constraints

import androidx.work.impl.constraints.controllers.ConstraintController as e_2

object f_2 : (e_2<*>) -> String {
    override fun invoke(controller: e_2<*>): String {
        return controller.javaClass.simpleName
    }
}
