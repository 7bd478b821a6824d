// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Installs effect packages (files named "<id>.<version>.<kind>"): it keeps each package's id,
 * version, kind and file; the package's content is not read and licences are not checked.
 * Results: 0 installed, 1 the file can't be found or named, 2 already installed (same or newer
 * version), 3 working (asynchronous; the callback then reports the result on the main thread).
 */
public class NvsAssetPackageManager {
    static final int NO_ERROR = 0;
    static final int ERROR_NAME = 1;
    static final int ERROR_ALREADY_INSTALLED = 2;
    static final int ERROR_WORKING = 3;

    /** One installed package. */
    static final class Package {
        final String id;
        final int version;
        final int type;
        final String path;

        Package(String id, int version, int type, String path) {
            this.id = id;
            this.version = version;
            this.type = type;
            this.path = path;
        }
    }

    final NvsStreamingContext context;
    final Map<String, Package> installed = new HashMap<>();
    private AssetPackageManagerCallback callback;

    NvsAssetPackageManager(NvsStreamingContext context) {
        this.context = context;
    }

    public void setCallbackInterface(AssetPackageManagerCallback callback) {
        this.callback = callback;
    }

    /** The id is the file name up to the first dot; the version the number after it (1 when there is none). */
    static String idOf(String path) {
        String name = new File(path.startsWith(NvsMediaFiles.ASSETS_PREFIX) ? path.substring(NvsMediaFiles.ASSETS_PREFIX.length()) : path).getName();
        int dot = name.indexOf('.');
        return dot > 0 ? name.substring(0, dot) : "";
    }

    static int versionOf(String path) {
        String name = new File(path).getName();
        String[] parts = name.split("\\.");
        if (parts.length >= 3) {
            try {
                return Integer.parseInt(parts[1]);
            } catch (NumberFormatException ignored) {
                // no version in the name
            }
        }
        return 1;
    }

    private synchronized int install(String path, int type, StringBuilder outId) {
        if (path == null || path.isEmpty() || !NvsMediaFiles.exists(path)) return ERROR_NAME;
        String id = idOf(path);
        if (id.isEmpty()) return ERROR_NAME;
        if (outId != null) {
            outId.setLength(0);
            outId.append(id);
        }
        int version = versionOf(path);
        Package old = installed.get(id);
        if (old != null && old.version >= version) return ERROR_ALREADY_INSTALLED;
        installed.put(id, new Package(id, version, type, path));
        return NO_ERROR;
    }

    /** Installs a package; the id goes into assetPackageId. */
    public int installAssetPackage(String assetPackageFilePath, String licenseFilePath, int assetPackageType,
                                   boolean synchronous, StringBuilder assetPackageId) {
        if (synchronous) {
            return install(assetPackageFilePath, assetPackageType, assetPackageId);
        }
        if (assetPackageFilePath == null || !NvsMediaFiles.exists(assetPackageFilePath) || idOf(assetPackageFilePath).isEmpty()) {
            return ERROR_NAME;
        }
        if (assetPackageId != null) {
            assetPackageId.setLength(0);
            assetPackageId.append(idOf(assetPackageFilePath));
        }
        Package old = installed.get(idOf(assetPackageFilePath)); // an installed package is answered at once
        if (old != null && old.version >= versionOf(assetPackageFilePath)) return ERROR_ALREADY_INSTALLED;
        NvsMediaFiles.MAIN.post(() -> {
            int result = install(assetPackageFilePath, assetPackageType, null);
            AssetPackageManagerCallback cb = callback;
            if (cb != null) {
                cb.onFinishAssetPackageInstallation(idOf(assetPackageFilePath), assetPackageFilePath, assetPackageType, result);
            }
        });
        return ERROR_WORKING;
    }

    public interface AssetPackageManagerCallback {
        void onFinishAssetPackageInstallation(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error);

        void onFinishAssetPackageUpgrading(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error);
    }
}
