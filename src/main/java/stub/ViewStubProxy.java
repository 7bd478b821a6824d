package stub;

import android.view.View;

/**
 * The binding classes' holder of a ViewStub in a bound layout (the data binding runtime's
 * ViewStubProxy) under the name some bindings use; viewstub.ViewStubHolder does the work.
 */
public class ViewStubProxy extends viewstub.ViewStubHolder {

    public ViewStubProxy(View stubOrView) {
        super(stubOrView);
    }
}
