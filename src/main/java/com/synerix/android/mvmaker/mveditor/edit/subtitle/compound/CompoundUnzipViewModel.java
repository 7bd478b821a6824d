package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.google.common.collect.f0_2;

import effects.ClipEffectHelper;
import app.editor.util.MediaEditUtils;

import java.io.File;

import lazy.Lazy;
import app.util.CommonUtils;
import zip.ZipArchive;
import zipprogress.ZipProgress;
import zipprogress.ZipResult;
import zipprogress.ZipState;

/**
 * Extracts compound caption archives and holds lazily built category data.
 */
public final class CompoundUnzipViewModel extends CompoundVfxViewModel {

    public final Lazy unzipDirLazy;

    public final Lazy unzipRootLazy;

    public CompoundUnzipViewModel() {
        Lazy lazy = ClipEffectHelper.lazyOf(CompoundFactory.hashMapFactory);
        this.unzipDirLazy = lazy;
        Lazy lazy2 = ClipEffectHelper.lazyOf(CompoundFactory.progressMapFactory);
        this.unzipRootLazy = lazy2;
    }

    @Override
    public final boolean unzipCompoundFile(String targetZipFilePath, String targetDirPath) throws InterruptedException {
        boolean valid = false;
        f0_2.m(targetDirPath, "targetDirPath");
        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder sb = new StringBuilder("method->unzipCompoundFile [targetZipFilePath = ");
            sb.append(targetZipFilePath);
            sb.append(", targetDirPath = ");
            sb.append(targetDirPath);
            sb.append("]");
            String message = sb.toString();
            Log.i("ZipUtil", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("ZipUtil", message);
            }
        }
        // Empty paths fail early, before any archive is opened or folder created.
        if (targetZipFilePath.length() == 0 || targetDirPath.length() == 0) {
            return false;
        }
        ZipArchive zipArchive = new ZipArchive(targetZipFilePath);
        ZipProgress zipTaskState = zipArchive.progressMonitor;
        zipArchive.runInThread = true;
        File file = new File(targetDirPath);
        // The target folder is created up front so extraction has somewhere to write.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Extraction starts only for a valid archive.
        if (zipArchive.isValidZipFile()) {
            zipArchive.extractAll(file.getPath());
        }
        // Extraction runs on a background thread; poll until it is done
        while (zipTaskState.state != ZipState.READY) {
            Thread.sleep(100L);
        }
        // A successful extraction whose content fails validation is deleted, so no broken folder
        // is left behind.
        if (zipTaskState.result == ZipResult.SUCCESS) {
            valid = MediaEditUtils.isCompoundFileValid(targetDirPath);
            if (!valid) {
                MediaEditUtils.deleteUnzipTarget(targetDirPath);
            }
        }
        return valid;
    }
}
