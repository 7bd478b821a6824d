package app.panel;

import android.view.View;

/**
 * A ViewStub (or the view standing in for one) in a bound layout, as the template list bindings
 * hold it (the data binding runtime's ViewStubProxy) with the short field name they read: c = the
 * binding of the inflated layout (null before, or when it is not a binding layout).
 * viewstub.ViewStubHolder, which it extends, does the work.
 */
public class PlayerPanel extends viewstub.ViewStubHolder {
    public androidx.databinding.ViewDataBinding c;

    public PlayerPanel(View stubOrView) {
        super(stubOrView);
    }

    @Override
    protected void onInflated(View inflated) {
        c = binding;
    }
}
