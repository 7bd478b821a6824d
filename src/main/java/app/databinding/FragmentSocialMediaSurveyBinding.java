/*
 * Adds the survey's list and continue button to ThreeViewBinding. Each of the four constructors
 * passes its arguments straight to the matching superclass constructor. Each then finds
 * recyclerView and tvContinue by id under the root view, so both fields are set the same way
 * whichever constructor runs. The static inflate creates the binding from its layout.
 */
package app.databinding;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_social_media_survey (ContinueDialogBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentSocialMediaSurveyBinding extends ThreeViewBinding {
    /**
     * Both fields come from findViewById. Each is null if the inflated layout has no view with its
     * id, and a view of another class there throws ClassCastException.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvContinue;

    /**
     * The three views passed in go only to the superclass. Neither field here depends on them.
     */
    public FragmentSocialMediaSurveyBinding(Object bindingComponent, View view, View viewBottom, View viewCenter, View viewTop) {
        super(bindingComponent, view, viewBottom, viewCenter, viewTop);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.tvContinue = view.findViewById(R.id.tvContinue);
    }

    public FragmentSocialMediaSurveyBinding(Object bindingComponent, View view, ViewGroup viewBottom) {
        super(bindingComponent, view, viewBottom);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.tvContinue = view.findViewById(R.id.tvContinue);
    }

    /**
     * Takes the root first and the binding component last, unlike the other three, matching the
     * order of that superclass constructor.
     */
    public FragmentSocialMediaSurveyBinding(View view, TextView viewBottom, Object bindingComponent) {
        super(view, viewBottom, bindingComponent);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.tvContinue = view.findViewById(R.id.tvContinue);
    }

    public FragmentSocialMediaSurveyBinding(Object bindingComponent, View view, AppCompatTextView viewBottom) {
        super(bindingComponent, view, viewBottom);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.tvContinue = view.findViewById(R.id.tvContinue);
    }

    /**
     * DataBindingUtil.inflate returns the binding registered for fragment_social_media_survey. The
     * cast throws ClassCastException if that binding does not extend this class.
     */
    public static FragmentSocialMediaSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSocialMediaSurveyBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.vidma.editor.R.layout.fragment_social_media_survey, root, attachToRoot);
    }
}
