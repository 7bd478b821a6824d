/*
 * Holds what loading one asset needs: an executor, a callback, an asset path, a target file, and a
 * key chosen once in the constructor from the platform level. openAsset opens an asset through its
 * file descriptor. If that fails because the asset is stored compressed, it tells the callback
 * instead of throwing. postResult packs a result code and its parameters into a LoadTask and hands
 * it to the executor.
 */
package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import app.executor.TaskExecutor;
import app.task.LoadTask;

public final class AssetLoader {

    public final Executor executor;

    public final byte[] key;
    public final Callback callback;
    public final String assetPath;
    public final File file;

    public boolean loaded = false;
    public byte[] data;
    public AssetEntry[] tasks;

    public AssetLoader(AssetManager assets, TaskExecutor executor, Callback callback, String assetPath, File file) {
        this.executor = executor;
        this.callback = callback;
        this.assetPath = assetPath;
        this.file = file;

        // the version bytes depend on the platform level; other levels get none
        byte[] k = null;
        // Worked cases: level 30 gives API_28 and level 33 gives API_31. Level 27 or 35 leaves key
        // null, so code that reads key must accept null.
        if (Build.VERSION.SDK_INT <= 34) {
            switch (Build.VERSION.SDK_INT) {
                case 28:
                case 29:
                case 30:
                    k = FormatVersions.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    k = FormatVersions.API_31;
                    break;
                default:
                    break;
            }
        }
        key = k;
    }

    public final FileInputStream openAsset(AssetManager assets, String path) throws IOException {
        // Any FileNotFoundException leaves this null, so callers must null-check the result. Other
        // IOExceptions from openFd or createInputStream still propagate.
        FileInputStream fis = null;
        try {
            fis = assets.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // assets stored compressed cannot be opened through a file descriptor
            if (msg != null && msg.contains("compressed")) {
                callback.onCompressedFile();
            }
        }
        return fis;
    }

    public final void postResult(int result, Serializable params) {
        // The executor passed at construction decides when and on which thread the LoadTask runs,
        // not the caller.
        executor.execute(new LoadTask(this, result, params, 1));
    }
}
