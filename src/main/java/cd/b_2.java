package cd;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

/**
 * The binding classes' holder of a ViewStub in a bound layout (the data binding runtime's
 * ViewStubProxy) under its shortened name, with the short field names its users read: b = the stub
 * (null once inflated), c = the binding of the inflated layout (null before, or when the layout is
 * not a binding layout), d = the inflated root (null before), f = the binding whose layout holds
 * the stub (the inflated binding rebinds with it). viewstub.ViewStubHolder, which it extends
 * (through included.IncludedLayoutBinding), does the work under the spelled-out names.
 */
public class b_2 extends included.IncludedLayoutBinding {
    public ViewStub b;
    public ViewDataBinding c;
    public View d;
    public ViewDataBinding f;

    public b_2(ViewStub viewStub) {
        super(viewStub);
        this.b = viewStub;
    }

    @Override
    protected void onInflated(View inflated) {
        super.onInflated(inflated);
        d = inflated;
        b = null;
        c = binding;
        if (c != null && f != null) {
            c.mContainingBinding = f;
        }
    }
}
