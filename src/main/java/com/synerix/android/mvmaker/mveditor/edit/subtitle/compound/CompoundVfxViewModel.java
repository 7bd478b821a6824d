package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import reporting.ErrorReporter;

public abstract class CompoundVfxViewModel extends ViewModel {

    /**
     * When the buffer is full, the oldest pending event is dropped instead of suspending the
     * emitter.
     */
    public final MutableSharedFlow eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    /**
     * Remembers the last path loaded for each effect type. Loading the same type again replaces
     * its entry but keeps its original position in insertion order.
     */
    public final LinkedHashMap filePathByType = new LinkedHashMap();

    public String filePath = "";

    public String vfxType = "";

    public String pendingPath = "";

    public abstract boolean unzipCompoundFile(String targetZipFilePath, String targetDirPath) throws InterruptedException;

    /**
     * Records the current path and type before launching the file task, so readers see the new
     * selection at once.
     */
    public final void loadVfxFile(String vfxType, String filePath) {
        Intrinsics.checkNotNullParameter(vfxType, "vfxType");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
        this.vfxType = vfxType;
        this.filePathByType.put(vfxType, filePath);
        ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new DeleteFxFileTask(this, filePath, null), 3);
    }

    /** The path of the compound picked last (pendingPath), as the item click handler sets it. */
    public final void setSelectedPath(String path) {
        this.pendingPath = path;
    }

    /** The path of the selected compound (filePath); a row is selected when it contains the row's id. */
    public final String getSelectedId() {
        return this.filePath;
    }

    /** Selects a compound: loadVfxFile(type, path). */
    public final void select(String vfxType, String path) {
        loadVfxFile(vfxType, path);
    }

    /** The path of the item picked while it downloads (pendingPath), as the download log reads it. */
    public final String getWillSelectItemFilePath() {
        return this.pendingPath;
    }

    /** The selected effect paths, as the panel collects them (eventFlow). */
    @SuppressWarnings("unchecked")
    public final MutableSharedFlow<String> getVfxFlow() {
        return (MutableSharedFlow<String>) eventFlow;
    }
}
