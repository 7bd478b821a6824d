/*
 * Checks that a voice picked in the voice panel and confirmed goes onto the selected clip only,
 * both in the project's media info and in the engine clip's audio effects. openPanel builds the
 * editor with clip 0 selected, sends the clip menu's VoiceFx action, and returns the panel found
 * by its tag. tap clicks an option's row, confirm closes the panel, and settle runs between these
 * steps. This lets the queued work reach the main thread before any assertion reads the project.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsClip;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The voice effect of a clip, picked in its panel from the clip menu. */
@RunWith(RobolectricTestRunner.class)
public class VoiceFxJobsTest {

    /** The editor on a new project of two 5 s videos, clip 0 selected, with the voice panel opened from the clip menu. */
    static VoiceFxBottomDialog openPanel() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        ClipOperationsJobsTest.clipController(activity).handleMenuAction(EditMenuItem.VoiceFx);
        settle();
        // findFragmentByTag gives null when no fragment has that tag, and a null cast yields null,
        // so a panel that never opened fails later in requireView.
        return (VoiceFxBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("VoiceFxBottomDialog");
    }

    /**
     * Twenty rounds of a 20 ms sleep and a main-looper drain give background work about 400 ms to
     * post its results to the main thread before the final wait.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    static MediaEditProject project() {
        return StreamingProjectManager.currentProject;
    }

    /** The engine clip's audio effect names (the stand-in keeps them in order). */
    static List<String> audioFx(int index) throws Exception {
        NvsClip clip = project().getClipFor(project().mediaInfos.get(index));
        // The engine clip has no public list of its audio effects, so the private field is read
        // through reflection, and each effect's private name is read the same way.
        Field fxs = NvsClip.class.getDeclaredField("audioFxs");
        fxs.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object fx : (List<?>) fxs.get(clip)) {
            Field name = com.meicam.sdk.NvsAudioFx.class.getDeclaredField("name");
            name.setAccessible(true);
            names.add((String) name.get(fx));
        }
        return names;
    }

    static void tap(VoiceFxBottomDialog dialog, VoiceFxType option) {
        RecyclerView list = dialog.requireView().findViewById(com.vidma.editor.R.id.rvVoice);
        // A RecyclerView that is never measured or laid out binds no view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        // The 4000 by 400 px bounds are wide enough to bind every option's row, not just the first
        // few.
        list.layout(0, 0, 4000, 400);
        // The adapter position is taken as the enum ordinal, so this holds only while the list
        // shows the options in VoiceFxType declaration order.
        list.findViewHolderForAdapterPosition(option.ordinal()).itemView.performClick();
    }

    @Test
    public void aVoiceTappedAndConfirmedGoesOnTheClip() throws Exception {
        VoiceFxBottomDialog dialog = openPanel();

        tap(dialog, VoiceFxType.Female);
        dialog.requireView().findViewById(com.vidma.editor.R.id.iv_confirm).performClick();
        settle();

        // Confirming dismisses the panel, so it is no longer attached to the activity.
        assertFalse(dialog.isAdded());
        assertEquals("Female Voice", project().mediaInfos.get(0).getVoiceFxInfo().getVoiceId());
        assertEquals(List.of("Female Voice"), audioFx(0));
        // Clip 1 must have no voice info and no engine effect, which shows the voice went to the
        // selected clip alone.
        assertNull(project().mediaInfos.get(1).getVoiceFxInfo());
        assertTrue(audioFx(1).isEmpty());
    }

    @Test
    public void aProVoiceStaysMarkedProForTheExportCheck() throws Exception {
        VoiceFxBottomDialog dialog = openPanel();

        // With rewarded unlocks switched off an unpaid user may try Echo; the clip keeps it marked as pro.
        tap(dialog, VoiceFxType.Echo);
        dialog.requireView().findViewById(com.vidma.editor.R.id.iv_confirm).performClick();
        settle();

        // The vip flag stays on the clip's voice info so that a later export check can still see
        // it, even though the user is not premium.
        assertTrue(project().mediaInfos.get(0).getVoiceFxInfo().isVipResource());
        assertEquals(List.of("Audio Echo"), audioFx(0));
        assertFalse(com.synerix.android.mvmaker.base.AppSettings.isPremium());
    }
}
