/*
 * Installs asset packages through the streaming context's asset package manager, keeps static maps
 * of what got installed, and relays the manager's finish callbacks to registered listeners.
 * installAssetPackage does the raw install and logs the timing. installPackage and
 * installAssetsRootPackage call it, then record paths according to the result code. Root-folder
 * installs that return code 3 are parked in pendingRootTypes until
 * onFinishAssetPackageInstallation reports a type-7 package whose file path matches the root, and
 * then they are moved into rootPaths and rootTypes. installVideoAnimation finds a package and
 * license file in a folder before installing them.
 */
package com.synerix.android.media.editorbase;

import android.text.TextUtils;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.EmptyAssetPathLog;
import com.synerix.android.media.editorbase.meishe.util.EmptyRootPathLog;
import com.synerix.android.media.editorbase.meishe.util.MissingAssetPathLog;
import com.synerix.android.media.editorbase.meishe.util.MissingRootPathLog;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;

import core.BeatPosition;
import core.Lazy;
import helper.ClipEffectHelper;
import text.StringFormatter;
import app.util.CommonUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.o_2;
import kotlin.text.p_2;

public final class NvsResourceInstaller implements NvsAssetPackageManager.AssetPackageManagerCallback {
    public static final NvsResourceInstaller INSTANCE = new NvsResourceInstaller();
    /**
     * Created on the first getValue call, which happens in installAssetPackage, so the context is
     * only built when something is first installed.
     */
    public static final Lazy streamingContext$delegate = ClipEffectHelper.lazy(StreamingContextProvider.INSTANCE);
    // package id -> installed package path
    public static final LinkedHashMap installedPaths = new LinkedHashMap();
    // package id -> assets root path
    public static final LinkedHashMap rootPaths = new LinkedHashMap();
    // assets root path -> resource type
    public static final LinkedHashMap rootTypes = new LinkedHashMap();
    // assets root path -> resource type, resolved in onFinishAssetPackageInstallation
    public static final LinkedHashMap pendingRootTypes = new LinkedHashMap();
    /**
     * Listeners that receive every installation and upgrade callback. The set holds each listener
     * once and keeps the order in which they were added.
     */
    public static final LinkedHashSet callbacks = new LinkedHashSet();
    /**
     * Root folder to the resource type it was installed as (rootTypes itself, typed): the compound
     * caption panels look up the category of a caption's template folder here.
     */
    @SuppressWarnings("unchecked")
    public static final LinkedHashMap<String, String> vfxTypeMap = rootTypes;
    /** The same map (rootTypes) under the name the compound list observer reads. */
    public static final LinkedHashMap videoAnimations = rootTypes;


    /**
     * Returns null for a null id or when p_2.G1 rejects it. Also returns null for an id that
     * neither installPackage nor the finish callback has recorded.
     */
    public static String getInstalledPath(String packageId) {
        if (packageId != null && !p_2.G1(packageId)) {
            return (String) installedPaths.get(packageId);
        }
        return null;
    }

    /**
     * The SDK fills packageId with the new package's id. The returned pair holds that builder and
     * the SDK's result code, and installPackage and installAssetsRootPackage read both.
     */
    public static BeatPosition installAssetPackage(int type, String assetsPath, String licPath, boolean synchronous) {
        long startTime = System.currentTimeMillis();
        StringBuilder packageId = new StringBuilder();
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->installAssetPackage assetsPath: ".concat(assetsPath);
            Log.i("NvsResourceInstaller", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NvsResourceInstaller", message);
            }
        }
        // The synchronous flag is passed straight to the SDK. When it is false, the outcome may
        // arrive later through onFinishAssetPackageInstallation.
        int resultCode = ((NvsStreamingContext) streamingContext$delegate.getValue()).getAssetPackageManager().installAssetPackage(assetsPath, licPath, type, synchronous, packageId);
        if (CommonUtils.isLevelEnabled(4)) {
            long cost = System.currentTimeMillis() - startTime;
            // Only built when level 4 is enabled. The cost covers the install call plus the first
            // log step.
            StringBuilder builder = coil.fetch.d_2.n("method->installAssetPackage [assetsPath = ", assetsPath, ", licPath = ", licPath, ", type = ");
            StringFormatter.appendValues(builder, type, ", resultCode: ", resultCode, "], cost: ");
            builder.append(cost);
            String message = builder.toString();
            Log.i("NvsResourceInstaller", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NvsResourceInstaller", message);
            }
        }
        return new BeatPosition(packageId, Integer.valueOf(resultCode));
    }

    /** installPackage under the name project restore calls: (package id, install result code). */
    @SuppressWarnings("unchecked")
    public static BeatPosition<StringBuilder, Integer> installAssetPackage2(int type, String assetsPath, String licPath, boolean synchronous) {
        // An unchecked cast of the raw pair, so it adds installedPaths bookkeeping exactly like
        // installPackage.
        return (BeatPosition<StringBuilder, Integer>) installPackage(type, assetsPath, licPath, synchronous);
    }

    /**
     * Records packageId -> assetsPath in installedPaths on code 0, or on code 2 when
     * coil.fetch.d_2.C(assetsPath) holds. Any other code leaves the map unchanged and returns the
     * pair as it is.
     */
    public static BeatPosition installPackage(int type, String assetsPath, String licPath, boolean synchronous) {
        BeatPosition result = installAssetPackage(type, assetsPath, licPath, synchronous);
        Integer code = (Integer) result.getSecond();
        LinkedHashMap paths = installedPaths;
        if (code != null && code.intValue() == 0) {
            String packageId = ((StringBuilder) result.getFirst()).toString();
            paths.put(packageId, assetsPath);
        } else {
            Integer code2 = (Integer) result.getSecond();
            if ((code2 != null && code2.intValue() == 2) && coil.fetch.d_2.C(assetsPath)) {
                String packageId = ((StringBuilder) result.getFirst()).toString();
                paths.put(packageId, assetsPath);
            }
        }
        return result;
    }

    /** installAssetsRootPackage under the name the caption editor calls (root folder, resource type). */
    public static BeatPosition installAsset(String assetsRootPath, String resourceType, boolean synchronous) {
        return installAssetsRootPackage(assetsRootPath, resourceType, synchronous);
    }

    /** installAssetsRootPackage under the name the caption effect preview calls. */
    public static BeatPosition installAssetsRoot(String assetsRootPath, String resourceType, boolean synchronous) {
        return installAssetsRootPackage(assetsRootPath, resourceType, synchronous);
    }

    /**
     * Looks in the root folder for a package file (NameFilter(3)) and a license file
     * (NameFilter(2)), then always installs as type 7. If a file is missing, an empty path goes to
     * the SDK and the failure is only logged. An empty or missing root gives empty paths for both.
     */
    public static BeatPosition installAssetsRootPackage(String assetsRootPath, String resourceType, boolean synchronous) {
        boolean packageFound;
        boolean licFound;
        String packagePath;
        // Stays empty when no license is found, or when the root is empty or missing.
        String licPath = "";
        if (!TextUtils.isEmpty(assetsRootPath)) {
            File rootDir = new File(assetsRootPath);
            if (rootDir.exists()) {
                File[] packageFiles = rootDir.listFiles(new NameFilter(3));
                if (packageFiles == null || packageFiles.length == 0) {
                    packageFound = false;
                    packagePath = "";
                } else {
                    // Takes the file that o_2.z1 picks from the listing, so when several files
                    // match, only that one is installed.
                    packagePath = ((File) o_2.z1(packageFiles)).getAbsolutePath();
                    packageFound = true;
                }
                if (!packageFound) {
                    CommonUtils.logError("AssertPathUtil", new EmptyRootPathLog(packageFiles));
                }
            } else {
                CommonUtils.logError("AssertPathUtil", new MissingRootPathLog(assetsRootPath));
                packagePath = "";
            }
        } else {
            packagePath = "";
        }
        // A second listing of the same folder for the license, so a missing root logs through two
        // separate error records.
        if (!TextUtils.isEmpty(assetsRootPath)) {
            File rootDir = new File(assetsRootPath);
            if (rootDir.exists()) {
                File[] licFiles = rootDir.listFiles(new NameFilter(2));
                if (licFiles == null || licFiles.length == 0) {
                    licFound = false;
                } else {
                    licPath = ((File) o_2.z1(licFiles)).getAbsolutePath();
                    licFound = true;
                }
                if (!licFound) {
                    CommonUtils.logError("AssertPathUtil", new EmptyAssetPathLog(licFiles));
                }
            } else {
                CommonUtils.logError("AssertPathUtil", new MissingAssetPathLog(assetsRootPath));
            }
        }
        BeatPosition result = installAssetPackage(7, packagePath, licPath, synchronous);
        Integer code = (Integer) result.getSecond();
        LinkedHashMap types = rootTypes;
        LinkedHashMap roots = rootPaths;
        // Continues only for code 0 or 2. Any other code returns the pair without recording
        // anything. For example, code 3 stores assetsRootPath -> resourceType in pendingRootTypes
        // so the finish callback can record it later.
        if ((code == null || code.intValue() != 0) && ((code = (Integer) result.getSecond()) == null || code.intValue() != 2)) {
            code = (Integer) result.getSecond();
            if (code != null && code.intValue() == 3) {
                pendingRootTypes.put(assetsRootPath, resourceType);
            }
            return result;
        }
        // On success, maps packageId -> root in rootPaths and root -> type in rootTypes. rootTypes
        // is the same object as vfxTypeMap and videoAnimations, so readers of those names see this
        // entry.
        String packageId = ((StringBuilder) result.getFirst()).toString();
        roots.put(packageId, assetsRootPath);
        types.put(assetsRootPath, resourceType);
        return result;
    }

    /**
     * Installs as type 0 and writes to none of the static maps. When p_2.x1 matches dirPath
     * against the fixed string, it installs the bundled package and license from app assets and
     * skips the folder scan.
     */
    public static BeatPosition installVideoAnimation(String dirPath, boolean synchronous) {
        // this animation is installed from the bundled app assets
        if (p_2.x1(dirPath, "d6c99042e071994864266", false)) {
            if (CommonUtils.isLevelEnabled(4)) {
                String message = "method->installAssetVideoAnimation assetsPath: assets:/video_animation/302CD641-D820-4898-A254-E5F2F5292F42.2/302CD641-D820-4898-A254-E5F2F5292F42.2.videofx lic: assets:/video_animation/302CD641-D820-4898-A254-E5F2F5292F42.2/302CD641-D820-4898-A254-E5F2F5292F42.lic";
                Log.i("NvsResourceInstaller", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("NvsResourceInstaller", message);
                }
            }
            return installAssetPackage(0, "assets:/video_animation/302CD641-D820-4898-A254-E5F2F5292F42.2/302CD641-D820-4898-A254-E5F2F5292F42.2.videofx", "assets:/video_animation/302CD641-D820-4898-A254-E5F2F5292F42.2/302CD641-D820-4898-A254-E5F2F5292F42.lic", synchronous);
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            CommonUtils.logError("NvsResourceInstaller", new InstallVideoAnimationDirMissing(dirPath));
            // The result code -1 and an empty id report the missing folder without calling the
            // SDK.
            return new BeatPosition(new StringBuilder(""), -1);
        }
        // Both a license (NameFilter(0)) and a package (NameFilter(1)) must exist. If either
        // listing is null or empty, it returns -1 and logs both arrays.
        File[] licFiles = dir.listFiles(new NameFilter(0));
        File[] packageFiles = dir.listFiles(new NameFilter(1));
        if (licFiles == null || licFiles.length == 0 || packageFiles == null || packageFiles.length == 0) {
            CommonUtils.logError("NvsResourceInstaller", new InstallVideoAnimationListState(licFiles, packageFiles));
            return new BeatPosition(new StringBuilder(""), -1);
        }
        String packagePath = ((File) o_2.z1(packageFiles)).getAbsolutePath();
        String licPath = ((File) o_2.z1(licFiles)).getAbsolutePath();
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->installVideoAnimation assetsPath: " + packagePath + " lic: " + licPath;
            Log.i("NvsResourceInstaller", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NvsResourceInstaller", message);
            }
        }
        return installAssetPackage(0, packagePath, licPath, synchronous);
    }

    @Override
    public final void onFinishAssetPackageInstallation(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error) {
        // Types 10, 11 and 12 are recorded with the path the SDK reports, which covers installs
        // whose result came back asynchronously.
        if (error == 0 && assetPackageId != null && assetPackageFilePath != null && (assetPackageType == 11 || assetPackageType == 12 || assetPackageType == 10)) {
            installedPaths.put(assetPackageId, assetPackageFilePath);
        } else if (error == 0 && assetPackageId != null && assetPackageFilePath != null && assetPackageType == 7) {
            LinkedHashMap pending = pendingRootTypes;
            // Matches are gathered into a separate map first so that removing them from
            // pendingRootTypes does not change the map that is being iterated.
            LinkedHashMap matched = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
                // Each pending root that p_2.s1 matches against the package file path is resolved.
                // If several roots match, all of them are mapped to this one package id.
                if (p_2.s1(assetPackageFilePath, (String) entry.getKey(), false)) {
                    matched.put(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) matched.entrySet()) {
                String rootPath = (String) entry.getKey();
                String resourceType = (String) entry.getValue();
                // Removing the entry means a later callback cannot resolve the same root a second
                // time.
                pending.remove(rootPath);
                rootPaths.put(assetPackageId, rootPath);
                rootTypes.put(rootPath, resourceType);
            }
        }
        // iterate over a snapshot so listeners may unregister themselves
        Object[] listeners = callbacks.toArray(new NvsAssetPackageManager.AssetPackageManagerCallback[0]);
        for (Object listener : listeners) {
            ((NvsAssetPackageManager.AssetPackageManagerCallback) listener).onFinishAssetPackageInstallation(assetPackageId, assetPackageFilePath, assetPackageType, error);
        }
    }

    @Override
    public final void onFinishAssetPackageUpgrading(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error) {
        // Upgrades change no maps and are only forwarded, using the same snapshot so listeners can
        // unregister during the loop.
        Object[] listeners = callbacks.toArray(new NvsAssetPackageManager.AssetPackageManagerCallback[0]);
        for (Object listener : listeners) {
            ((NvsAssetPackageManager.AssetPackageManagerCallback) listener).onFinishAssetPackageUpgrading(assetPackageId, assetPackageFilePath, assetPackageType, error);
        }
    }
}
