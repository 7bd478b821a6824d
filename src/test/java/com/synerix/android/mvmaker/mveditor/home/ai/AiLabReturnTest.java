/*
 * Robolectric tests of the AI lab opened from home: the AI tab, then btnTtI, shows AiLabFragment.
 * Screens the lab starts for a result are never really run; each test feeds a result back with
 * receiveResult. next takes the next intent home started for a result and checks its target class,
 * so every call uses up one launch and the calls must follow the order the launches happened in.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.synerix.android.mvmaker.mveditor.ui.video.SimpleSelectImageMaterialActivity;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The AI lab from home: what the paywall and the photo picker give back reaches the lab. */
@RunWith(RobolectricTestRunner.class)
public class AiLabReturnTest {

    private static void idle() {
        // Runs the main looper's tasks that fall due within one simulated second, delayed posts
        // included.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Intent next(HomeActivity home, Class<?> screen) {
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Fails at once when the next launch is not the expected screen.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    @Test
    public void paywallAndPhotoPickerResultsComeBackToTheLab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.tvTabAi).performClick();
        idle();
        home.findViewById(R.id.btnTtI).performClick();
        idle();
        AiLabFragment lab = (AiLabFragment) home.getSupportFragmentManager().findFragmentByTag("AiLabFragment");
        ((EditText) lab.requireView().findViewById(R.id.etAiPrompt)).setText("a red fox");
        View create = lab.requireView().findViewById(R.id.tvCreateAi);

        // An unpaid user's Create opens the paywall; a cancel leaves the lab open and usable.
        create.performClick();
        idle();
        // The first Create is cancelled on the paywall; the second Create below opens the paywall
        // again.
        shadowOf(home).receiveResult(next(home, IapAIActivity.class), Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled paywall must leave the lab resumed.
        assertTrue(lab.isResumed());
        create.performClick();
        idle();
        // The paywall's OK sends the prompt on to text to image.
        shadowOf(home).receiveResult(next(home, IapAIActivity.class), Activity.RESULT_OK, null);
        idle();
        // After the paywall's OK, text to image is started with the typed prompt under
        // "text_prompt".
        assertEquals("a red fox", next(home, AiText2ImageActivity.class).getStringExtra("text_prompt"));

        // The image page's add photo opens the picker; the picked image goes into the page. Create
        // stays disabled until a photo is picked.
        lab.requireView().findViewById(R.id.sTabImage).performClick();
        idle();
        // On the image page Create stays disabled while no photo has been picked.
        assertFalse(create.isEnabled());
        lab.requireView().findViewById(R.id.tvAddPhoto).performClick();
        idle();
        // Only the path matters to the lab here, so an empty temporary file is enough.
        File photo = File.createTempFile("picked", ".jpg");
        shadowOf(home).receiveResult(next(home, SimpleSelectImageMaterialActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("image_path", photo.getPath()));
        idle();
        // The picked path ends up in itiPrompt, the add-photo prompt is hidden and Create is
        // enabled.
        assertEquals(photo.getPath(), lab.itiPrompt);
        assertEquals(View.GONE, lab.requireView().findViewById(R.id.tvAddPhoto).getVisibility());
        assertTrue(create.isEnabled());
    }

    @Test
    public void anImageTakenOnToTheEditorClosesTheLab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.tvTabAi).performClick();
        idle();
        home.findViewById(R.id.btnTtI).performClick();
        idle();
        AiLabFragment lab = (AiLabFragment) home.getSupportFragmentManager().findFragmentByTag("AiLabFragment");
        ((EditText) lab.requireView().findViewById(R.id.etAiPrompt)).setText("a red fox");
        lab.requireView().findViewById(R.id.tvCreateAi).performClick();
        idle();
        shadowOf(home).receiveResult(next(home, IapAIActivity.class), Activity.RESULT_OK, null);
        idle();
        Intent text2Image = next(home, AiText2ImageActivity.class);
        // The lab is still shown while text to image runs.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("AiLabFragment"));

        // The made image went on to the editor (the page's OK): home is shown again, not the lab.
        shadowOf(home).receiveResult(text2Image, Activity.RESULT_OK, null);
        idle();

        // OK from text to image removes the lab, leaving home.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("AiLabFragment"));
    }
}
