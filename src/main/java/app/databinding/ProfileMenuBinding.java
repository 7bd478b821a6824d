/*
 * Abstract binding that stores twenty-six views handed to its constructor as public final fields:
 * a ConstraintLayout, one t_2 field, four RelativeLayout rows, two ImageViews, one plain TextView
 * and seventeen AppCompatTextViews. It has no binding logic of its own; concrete subclasses must
 * supply it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileMenuBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final com.google.common.reflect.t_2 toolbarHolder;
    public final RelativeLayout firstRow;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final RelativeLayout fourthRow;
    public final AppCompatTextView nameText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView cityText;
    public final AppCompatTextView countryText;
    public final AppCompatTextView zipText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView dateText;
    /**
     * The only field typed as plain TextView among the text fields, so AppCompatTextView-only
     * methods need a cast on it.
     */
    public final TextView statusText;
    /**
     * valueOne to valueEight are eight separate fields rather than an array, so code that loops
     * over them must name each one.
     */
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final AppCompatTextView valueThree;
    public final AppCompatTextView valueFour;
    public final AppCompatTextView valueFive;
    public final AppCompatTextView valueSix;
    public final AppCompatTextView valueSeven;
    public final AppCompatTextView valueEight;

    /**
     * Takes views by position: the twenty-eight parameters are bindingComponent, root, then the
     * fields in declaration order, so swapping two same-typed arguments, such as any two of the
     * seventeen AppCompatTextViews, compiles but wires views to the wrong fields.
     */
    public ProfileMenuBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, com.google.common.reflect.t_2 toolbarHolder, RelativeLayout firstRow, ImageView avatarImage, ImageView badgeImage, RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout fourthRow, AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView cityText, AppCompatTextView countryText, AppCompatTextView zipText, AppCompatTextView noteText, AppCompatTextView dateText, TextView statusText, AppCompatTextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree, AppCompatTextView valueFour, AppCompatTextView valueFive, AppCompatTextView valueSix, AppCompatTextView valueSeven, AppCompatTextView valueEight) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.toolbarHolder = toolbarHolder;
        this.firstRow = firstRow;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.countryText = countryText;
        this.zipText = zipText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
    }
}
