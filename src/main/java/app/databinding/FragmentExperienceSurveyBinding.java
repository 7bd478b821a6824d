package app.databinding;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_experience_survey (ExperienceBinding2 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentExperienceSurveyBinding extends RecyclerTextBinding4 {
    public final TextView tvContinue;

    public FragmentExperienceSurveyBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView titleText, View overlayView) {
        super(_bindingComponent, _root, recyclerView, titleText, overlayView);
        this.tvContinue = titleText;
    }

    public static FragmentExperienceSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentExperienceSurveyBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.vidma.editor.R.layout.fragment_experience_survey, root, attachToRoot);
    }
}
