/*
 * Holds direct references to the views of one audio list row: a round avatar image, a circular
 * progress indicator and three text views inside a ConstraintLayout. The constructor only stores
 * the views it is handed and passes root, a local field count of 0 and obj up to ViewDataBinding.
 * itemComponent is the one field it leaves unset, so it is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AmplifyItemBinding2 extends ViewDataBinding {

    public com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent itemComponent;
    public final CircleImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final CircularProgressIndicator progressIndicator;
    public final TextView countText;
    public final TextView detailText;
    public final TextView nameText;

    /**
     * Arguments arrive in layout order (root layout, avatar, progress, name, detail, count), not
     * in field order, so callers must follow the parameter list.
     */
    public AmplifyItemBinding2(Object obj, View root, ConstraintLayout rootLayout,
            CircleImageView avatarImage, CircularProgressIndicator progressIndicator,
            TextView nameText, TextView detailText, TextView countText) {
        super(root, 0, obj);

        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.countText = countText;
        this.nameText = nameText;
        this.detailText = detailText;
    }
}
