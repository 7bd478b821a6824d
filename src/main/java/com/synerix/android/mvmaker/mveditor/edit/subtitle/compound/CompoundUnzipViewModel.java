package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(targetDirPath, "targetDirPath");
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

    /** The category type chosen last (selectVfx); the pager scrolls only that type's page. */
    public String selectedVfxType = "";

    /** What the compound panel shows next: categories, or a type's list loading/loaded. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<CompoundUiState> captionStickerUiStateFlow =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /** One live list of effects per category type, made on first request by the panel. */
    @SuppressWarnings("unchecked")
    public final java.util.Map<String, androidx.lifecycle.MutableLiveData<java.util.List<VideoFxWrapper>>> getCaptionListMap() {
        return (java.util.Map<String, androidx.lifecycle.MutableLiveData<java.util.List<VideoFxWrapper>>>) unzipDirLazy.getValue();
    }

    /** The online categories, as CompoundCategoryLoader publishes them. */
    @SuppressWarnings("unchecked")
    public final androidx.lifecycle.p0_2<java.util.List<app.template.CaptionCompoundCategory>> getAllCaptionTypesLiveData() {
        return (androidx.lifecycle.p0_2<java.util.List<app.template.CaptionCompoundCategory>>) unzipRootLazy.getValue();
    }

    /** Reads the categories from the resource database into allCaptionTypesLiveData (call off the main thread). */
    public final void getAllVfxCategories() {
        new CompoundCategoryLoader(this).load();
    }

    /** Selects a category type with the path of the effect chosen in it, and tells the panel. */
    public final void selectVfx(String type, String path) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.selectedVfxType = type;
        this.pendingPath = path == null ? "" : path;
        captionStickerUiStateFlow.tryEmit(new CompoundUiState.LoadDetailsFromDBStart(type));
    }
}
