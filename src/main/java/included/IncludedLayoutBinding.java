package included;

import android.view.View;

/**
 * A ViewStub in a bound layout as the caption editor's binding holds it (the data binding runtime's
 * ViewStubProxy under this name): entityView is the layout the stub inflated (null before).
 * viewstub.ViewStubHolder, which it extends, does the work.
 */
public class IncludedLayoutBinding extends viewstub.ViewStubHolder {
    /** The inflated layout's root; null until the stub inflates. */
    public View entityView;

    public IncludedLayoutBinding(View stubOrView) {
        super(stubOrView);
        if (isInflated()) {
            entityView = getRoot();
        }
    }

    @Override
    protected void onInflated(View inflated) {
        entityView = inflated;
    }
}
