/*
 * Supplies the private SharedPreferences file "relink" from the Context given by p_2.c(), through
 * one shared instance.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import coil.request.p_2

class RelinkPrefsFactory : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return p_2.c().getSharedPreferences("relink", Context.MODE_PRIVATE)
    }

    companion object {
        val instance = RelinkPrefsFactory()
    }
}
