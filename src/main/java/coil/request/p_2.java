package coil.request;

import com.synerix.android.mvmaker.mveditor.App;

/**
 * The program's short name for its own shared helpers; c is the running application (App.instance).
 */
public final class p_2 {
    private p_2() {
    }

    /** The running application. */
    public static App c() {
        return App.instance;
    }
}
