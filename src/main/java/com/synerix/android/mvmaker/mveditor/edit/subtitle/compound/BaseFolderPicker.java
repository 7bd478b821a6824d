/*
 * Decides whether a picked folder can be used. The path from getTargetDirPath must be non-empty
 * and name an existing directory, and sourceType must be neither Idle nor a Progress state. The
 * object must be a VideoFxWrapper, or the cast throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Idle;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Progress;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardMarker;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import core.ResultExceptionHelper;

public abstract class BaseFolderPicker implements VideoFxBoardMarker {

    public BoardState sourceType;

    public final boolean isValidDirectory() {
        String directory = ((VideoFxWrapper) this).getTargetDirPath();
        if (directory.length() != 0) {
            // value holds either a Boolean or, if the File checks throw, the failure object from
            // createFailure. exceptionOrNull tells the two apart, and a failure reads as false.
            Object value = false;
            try {
                File file = new File(directory);
                value = file.exists() && file.isDirectory();
            } catch (Throwable throwable) {
                value = ResultKt.createFailure(throwable);
            }
            Boolean value2 = ResultExceptionHelper.exceptionOrNull(value) != null ? false : (Boolean) value;
            // A null sourceType passes both state tests, because it neither equals Idle nor is a
            // Progress.
            if (!(value2 == false) && !Intrinsics.areEqual(sourceType, Idle.INSTANCE) && !(sourceType instanceof Progress)) {
                return true;
            }
        }
        return false;
    }

}
