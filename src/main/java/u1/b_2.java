package u1;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

/**
 * The program's short name for androidx.startup.Initializer, with its members under their short
 * names: a = dependencies (the initializers that must run first), b = create (runs the work and
 * gives its result). The startup library calls create and dependencies, which hand on to b and a.
 */
public interface b_2 extends Initializer<Object> {

    List<Class<b_2>> a();

    Object b(Context context);

    @Override
    default Object create(Context context) {
        return b(context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    default List<Class<? extends Initializer<?>>> dependencies() {
        return (List) a();
    }
}
