/*
 * Abstract holder for fifteen views of a layout plus a view model field. The constructor passes
 * the root, an integer 0 and the binding component to the base, then stores each view argument in
 * a final field. Parameter names do not match the fields they fill, so only the assignments show
 * where each view lands: the argument named avatarIcon becomes backIcon and the one named
 * statusText becomes progressIndicator.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AmplifyBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout panel;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView closeIcon;

    public final CircularProgressIndicator progressIndicator;

    public final TextView titleText;

    public final TextView subtitleText;

    public final CircleImageView avatar;

    public final TextView infoText;

    public final TextView sizeText;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView hintText;

    public final TextView musicText;

    /**
     * Not set by the constructor; it stays null until code outside this class assigns it.
     */
    public AudioItemComponent mViewModel;

    public AmplifyBinding(Object _bindingComponent, View _root, ConstraintLayout getRoot,
            ConstraintLayout panel, AppCompatImageView avatarIcon, AppCompatImageView avatarText,
            AppCompatImageView badgeIcon, CircularProgressIndicator statusText,
            TextView avatarIcon2, TextView dateText, CircleImageView emptyIcon,
            TextView textView, TextView remainCount, TextView userTextView,
            TextView iconText, TextView timeText, TextView musicText) {
        super(_root, 0, _bindingComponent);
        this.root = getRoot;
        this.panel = panel;
        this.backIcon = avatarIcon;
        this.shareIcon = avatarText;
        this.closeIcon = badgeIcon;
        this.progressIndicator = statusText;
        this.titleText = avatarIcon2;
        this.subtitleText = dateText;
        this.avatar = emptyIcon;
        this.infoText = textView;
        this.sizeText = remainCount;
        // The argument named userTextView is stored as timeText, while the argument named timeText
        // goes to hintText two lines below; keep this pairing when reordering parameters.
        this.timeText = userTextView;
        this.statusText = iconText;
        this.hintText = timeText;
        this.musicText = musicText;
    }
}
