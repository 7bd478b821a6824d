/*
 * Checks, under Robolectric with a plain Application, that inflating the launch_activity layout
 * through data binding gives an IconLayoutBinding whose root, splash image field and view lookup
 * agree, and that binding that root again returns the same binding object.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchLayoutBindingTest {

    @Test
    public void launchLayoutInflatesToTheBindingTheLaunchScreenReads() {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.launch_activity, null, false);
        // The layout must map to IconLayoutBinding, since the next line casts the binding to it.
        assertTrue(binding instanceof IconLayoutBinding);
        IconLayoutBinding icon = (IconLayoutBinding) binding;
        assertSame(icon.getRoot(), icon.rootLayout);
        assertEquals(R.id.ivSplash, icon.iconImage.getId());
        assertSame(icon.iconImage, icon.rootLayout.findViewById(R.id.ivSplash));
        // DataBindingUtil.bind finds the binding already stored on the root and returns it, so no
        // second binding is made.
        assertSame(icon, DataBindingUtil.bind(icon.getRoot()));
    }
}
