package com.synerix.android.mvmaker.mveditor.edit.fragment.transition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.c_2;
import com.synerix.android.mvmaker.mveditor.reward.RewardCallback;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardWaitingDialog;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity;
import com.synerix.android.vfx.vfx.archive.VfxArchive;
import com.synerix.android.vfx.vfx.model.VFXConfig;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import asset.VfxState;

/**
 * The program's reward callbacks that need no owner, plus the small helpers several parts reach
 * under this name.
 * As a RewardCallback (kind): 0 TransitionBottomDialog.rewardListener (a VIP transition's reward),
 * 1 WatermarkGestureListener (removing the watermark), 21 TransitionPurchaseListener. None of the
 * three callers hands it anything to act on, and they follow up the reward themselves (the
 * transition dialog checks AppSettings after tryShowReward), so each event is only taken.
 * Helpers: reading a vfx folder's config.json (parseVfxConfig, loadConfig, loadFile), the archive
 * of a vfx folder already on disk (loadArchive, archiveOf), opening the template editor (start,
 * openTemplate), opening the reward waiting screen (launchRewardWaiting) and coil's disk cache
 * folder as an okio path (toDirectory).
 */
public class TransitionCallback implements RewardCallback {
    public final int kind;

    public TransitionCallback(int kind) {
        switch (kind) {
            case 0:
            case 1:
            case 21:
                break;
            default:
                throw new IllegalArgumentException("TransitionCallback: no callback for kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public void onLocked() {
    }

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onUnlocked() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onPurchased() {
    }

    /**
     * The config of the vfx folder dir (its config.json, with the file resources it names loaded),
     * or null when the folder has no readable config.
     */
    public static VFXConfig parseVfxConfig(File dir) {
        File configFile = new File(dir, "config.json");
        if (!configFile.isFile()) {
            return null;
        }
        try {
            String json = FilesKt.readText(configFile, Charsets.UTF_8);
            VFXConfig config = c_2.createVfxGson().fromJson(json, VFXConfig.class);
            if (config == null) {
                return null;
            }
            config.setAssetsRes(false);
            c_2.loadFileVfxResources(config, dir.getPath());
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    /** VfxConfigCache's read of a config missing from its cache. */
    public static VFXConfig loadConfig(File dir) {
        return parseVfxConfig(dir);
    }

    /** LoadVfxFileCoroutine's read of the config of a video fx being previewed. */
    public static VFXConfig loadFile(File dir) {
        return parseVfxConfig(dir);
    }

    /**
     * The archive of a filter folder that is already on disk: it has no download, and counts as
     * extracted when the folder (or a folder under it) holds a config.
     */
    public static VfxArchive loadArchive(File dir) {
        VfxArchive archive = new VfxArchive(dir.getPath(), 1);
        File validDir = dir.isDirectory() ? VfxArchive.findValidDir(dir) : null;
        if (validDir != null) {
            archive.extractedDir = validDir;
            // Mask 22 keeps only isEnd: the state sits at the end of EXTRACT's range.
            VfxArchive.updateState(archive, VfxState.EXTRACT, 0.0f, false, true, false, 22);
        }
        return archive;
    }

    public static VfxArchive archiveOf(File dir) {
        return loadArchive(dir);
    }

    /**
     * Opens the template editor for the template picked on the template screens, with the same
     * extras the other template screens pass on (template id, vip flag, stat id, type, entrance and
     * the home action), and where it was opened from.
     */
    public static void start(Activity activity, String from, String templateId, boolean isVipTemplate,
                             String homeAction, String statId, String templateType, String entrance) {
        Intent intent = new Intent(activity, TemplateEditActivity.class)
                .putExtra("from", from)
                .putExtra("template_id", templateId)
                .putExtra("is_vip_template", isVipTemplate)
                .putExtra("home_action", homeAction)
                .putExtra("template_stat_id", statId)
                .putExtra("template_type", templateType)
                .putExtra("template_entrance", entrance);
        activity.startActivity(intent);
    }

    /** The purchase screens' way back to the template the purchase was made for. */
    public static void openTemplate(Activity activity, String from, String templateId, boolean isVipTemplate,
                                    String homeAction, String statId, String templateType, String entrance) {
        start(activity, from, templateId, isVipTemplate, homeAction, statId, templateType, entrance);
    }

    /**
     * Opens the reward waiting screen through the caller's launcher (its result tells whether the
     * wait was completed), for the reward rewardParam and the entrance it came from; those are the
     * "pro_feature" and "entrance" extras RewardWaitingDialog reads.
     */
    public static void launchRewardWaiting(ActivityResultLauncher<Intent> launcher, Context context,
                                           RewardParam rewardParam, String entrance) {
        Intent intent = new Intent(context, RewardWaitingDialog.class)
                .putExtra("pro_feature", rewardParam)
                .putExtra("entrance", entrance);
        launcher.launch(intent);
    }

    /** The folder of coil's disk cache as the okio path coil takes. */
    public static okio.Path toDirectory(File directory) {
        return okio.Path.get(directory);
    }
}
