/*
 * Adds the guide overlay's seven views to RootConstraintBinding. Each of the two constructors
 * forwards its arguments to the matching base constructor and then finds the same seven views by
 * id on the root it was given. The constructors differ only in the extra view sent to the base.
 * Because the fields are final, each constructor has to assign all seven itself.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout main_guide_layout (TipsBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class MainGuideLayoutBinding extends RootConstraintBinding {
    /**
     * Each field is null if the inflated layout has no view with its id.
     */
    public final android.view.View nextView;
    public final androidx.recyclerview.widget.RecyclerView trackList;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.airbnb.lottie.LottieAnimationView animationView2;
    public final android.widget.TextView okText;
    public final android.widget.TextView text;
    public final android.widget.TextView text2;

    public MainGuideLayoutBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout) {
        super(paramObject, paramView, paramConstraintLayout);
        // findViewById searches the whole tree under paramView, so these views need not be direct
        // children of the root.
        this.nextView = paramView.findViewById(R.id.nextView);
        this.trackList = paramView.findViewById(R.id.trackList);
        this.animationView = paramView.findViewById(R.id.animationView);
        this.animationView2 = paramView.findViewById(R.id.animationView2);
        this.okText = paramView.findViewById(R.id.okText);
        this.text = paramView.findViewById(R.id.text);
        this.text2 = paramView.findViewById(R.id.text2);
    }

    /**
     * The extra view, paramView2, goes only to the base; the lookups still search from paramView1.
     */
    public MainGuideLayoutBinding(Object paramObject, View paramView1, ConstraintLayout paramConstraintLayout, View paramView2) {
        super(paramObject, paramView1, paramConstraintLayout, paramView2);
        this.nextView = paramView1.findViewById(R.id.nextView);
        this.trackList = paramView1.findViewById(R.id.trackList);
        this.animationView = paramView1.findViewById(R.id.animationView);
        this.animationView2 = paramView1.findViewById(R.id.animationView2);
        this.okText = paramView1.findViewById(R.id.okText);
        this.text = paramView1.findViewById(R.id.text);
        this.text2 = paramView1.findViewById(R.id.text2);
    }
}
