package viewstub;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding classes' holder of a ViewStub in a bound layout (the data binding runtime's
 * ViewStubProxy): until the stub is inflated it holds the stub; once inflated, the inflated root
 * and that root's binding (binding stays null when the inflated layout is not a binding layout).
 * A layout may carry a plain view where the stub was; it is then held as the root, never inflated.
 */
public class ViewStubHolder {

    /** The binding of the inflated layout; null before inflation. */
    public ViewDataBinding binding;

    /** The binding whose layout holds the stub; the inflated binding rebinds with it. */
    public ViewDataBinding containingBinding;

    private ViewStub viewStub;
    private View root;

    public ViewStubHolder(View stubOrView) {
        if (stubOrView instanceof ViewStub) {
            viewStub = (ViewStub) stubOrView;
            viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    root = inflated;
                    viewStub = null;
                    Object tag = inflated.getTag();
                    if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                        binding = DataBindingUtil.bind(inflated);
                        if (binding != null) {
                            binding.mContainingBinding = containingBinding;
                        }
                    }
                    onInflated(inflated);
                }
            });
        } else {
            root = stubOrView;
        }
    }

    /** Called once the stub has inflated (root and binding are set); subclasses keep their own state. */
    protected void onInflated(View inflated) {
    }

    /** The inflated root, the plain view held, or (before inflation) the stub itself. */
    public View getRoot() {
        return root != null ? root : viewStub;
    }

    public ViewStub getViewStub() {
        return viewStub;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public boolean isInflated() {
        return root != null;
    }
}
