/*
 * Inflates every layout in src/main/res/layout that carries a data binding root tag through
 * DataBindingUtil and counts the bindings produced. It collects each failure together with its
 * layout name, so one run reports all broken layouts at once instead of stopping at the first.
 */
package com.vidma.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** Each of the program's layouts that the mapper binds inflates to its binding, views and all. */
    @Test
    public void everyBoundLayoutInflatesToItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // The path is resolved against the working directory of the test run; if that directory is
        // missing, listFiles returns null and the loop throws.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            // A layout is treated as bound only if its text contains the quoted root tag
            // layout/NAME_0 for its own name; all other layouts are skipped.
            if (!new String(Files.readAllBytes(file.toPath())).contains("\"layout/" + name + "_0\"")) {
                continue;
            }
            // getIdentifier returns 0 when no layout of that name exists in the application's
            // resources.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // Inflating into a new FrameLayout with attachToParent true gives each root a
                // parent, and DataBindingUtil then binds the views added to that parent.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), true);
                if (binding != null) {
                    bound++;
                }
            } catch (Throwable t) {
                failed.add(name + ": " + t);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        assertTrue(bound >= 354); // the program's mapper alone binds 354 layouts
    }
}
