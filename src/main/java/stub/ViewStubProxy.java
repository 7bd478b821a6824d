package stub;

import android.view.View;

/**
 * The binding classes' holder of a ViewStub in a bound layout (the data binding runtime's
 * ViewStubProxy) under the name some bindings use; app.panel.PlayerPanel does the work.
 */
public class ViewStubProxy extends app.panel.PlayerPanel {

    public ViewStubProxy(View stubOrView) {
        super(stubOrView);
    }
}
