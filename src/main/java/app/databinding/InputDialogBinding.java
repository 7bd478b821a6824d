/*
 * Abstract binding for a dialog layout with a title, two text inputs, a loading view, a mask view
 * and a ConstraintLayout container, each stored once from the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.base.widget.VidmaLoadingView;

public abstract class InputDialogBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final AppCompatEditText etInput1;
    public final AppCompatEditText etInput2;
    public final VidmaLoadingView loadingView;
    public final View maskView;
    public final AppCompatTextView tvTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout vidateRoot;

    // constructor
    public InputDialogBinding(Object bindingComponent, View root
        , View maskView, androidx.constraintlayout.widget.ConstraintLayout vidateRoot, AppCompatTextView tvTitle, VidmaLoadingView loadingView, AppCompatEditText etInput1, AppCompatEditText etInput2) {
        // Passes zero local fields, so no observable data drives these views and callers set them
        // directly.
        super(root, 0, bindingComponent);
        // The fields are final and assigned one to one from the matching constructor arguments.
        this.maskView = maskView;
        this.vidateRoot = vidateRoot;
        this.tvTitle = tvTitle;
        this.loadingView = loadingView;
        this.etInput1 = etInput1;
        this.etInput2 = etInput2;
    }
}
