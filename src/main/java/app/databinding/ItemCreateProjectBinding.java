package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the home screen's "start" row (layout item_create_project; StartProjectBinding is its
 * implementation): new project, AI tools, VIP centre and the promotion timer, under their ids.
 */
public abstract class ItemCreateProjectBinding extends FourLayoutBinding {
    public final ConstraintLayout clNewProject;
    public final ConstraintLayout clAI;
    public final ConstraintLayout clVipCenter;
    public final ConstraintLayout clTimer;
    public final LinearLayout llTime;

    public ItemCreateProjectBinding(Object _bindingComponent, View _root, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird, ConstraintLayout layoutFourth, LinearLayout layoutActions) {
        super(_bindingComponent, _root, layoutFirst, layoutSecond, layoutThird, layoutFourth, layoutActions);
        this.clNewProject = layoutSecond;
        this.clAI = layoutFirst;
        this.clVipCenter = layoutFourth;
        this.clTimer = layoutThird;
        this.llTime = layoutActions;
    }
}
