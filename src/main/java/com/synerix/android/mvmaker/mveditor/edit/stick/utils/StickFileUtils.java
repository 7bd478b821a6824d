/*
 * Keeps the app's working folder names and turns them into real paths under an external storage
 * root; it also extracts zip archives. The create methods and getVoiceDir resolve their folder
 * through getOrCreateDir, which picks one root, makes the folder there and returns null if that
 * fails. createConvertPath, createCoverPath and createFreezePath name files by nanoTime and pass
 * the name through getFreshFilePath. That deletes whatever sits at the name and creates nothing.
 * createFile and createTimestampFile do make the file. unzip writes entries under a target folder
 * and skips any entry whose canonical path leaves it.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor;

import app.io.CloseUtils;
import app.util.CommonUtils;
import strings.BuilderFactory;

import format.StringFormatter;
import core.Lazy;
import logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class StickFileUtils {
    public static final String audioRecordDir;
    public static final String coverDir;
    public static final String freezeDir;
    public static final String backgroundDir;
    public static final String segmentDir;
    public static final String convertDir;
    public static final String videoFxDir;
    public static final String captionCompoundDir;
    public static final String captionAnimationDir;
    public static final String videoAnimationDir;
    public static final String downloadFontDir;
    public static final String localFontDir;
    public static final String gifConvertDir;
    public static final String gifOriginDir;
    public static final String templateDir;
    public static final String templateImportDir;
    /**
     * When non-empty, this root takes precedence over the preference root and the default root in
     * getOrCreateDir. It stays null until assigned, and volatile makes a value set on one thread
     * visible to the others.
     */
    public static volatile String realtimeExternalDir;

    // Directory names relative to the external files root
    static {
        // Each name is relative and gets a root only when getOrCreateDir joins it. All of them
        // share the top folder rootDir.
        String separator = File.separator;
        String rootDir = "vidma" + separator;
        audioRecordDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "AudioRecord");
        coverDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "Cover");
        freezeDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "Freeze");
        backgroundDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "Background");
        segmentDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "Segment");
        convertDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "convert");
        String assetDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "Asset");
        // The asset folders sit one level below assetDir. assetDir itself is not kept as a field.
        videoFxDir = BuilderFactory.concat(assetDir, separator, "VideoFx");
        captionCompoundDir = BuilderFactory.concat(assetDir, separator, "CaptionCompound");
        captionAnimationDir = BuilderFactory.concat(assetDir, separator, "CaptionAnimation");
        videoAnimationDir = BuilderFactory.concat(assetDir, separator, "VideoAnimation");
        downloadFontDir = BuilderFactory.concat(assetDir, separator, "DownloadFont");
        localFontDir = BuilderFactory.concat(assetDir, separator, "LocalFont");
        gifConvertDir = BuilderFactory.concat(assetDir, separator, "GifConvert");
        gifOriginDir = BuilderFactory.concat(assetDir, separator, "GifOrigin");
        templateDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "Template");
        templateImportDir = com.mbridge.msdk.dycreator.baseview.a_2.j(rootDir, "Template_Import");
        // Starting at null means getOrCreateDir uses the preference root or the default root until
        // some code sets this.
        realtimeExternalDir = null;
    }

    /**
     * Makes an empty file named str2 inside the folder str under segmentDir, creating the folders
     * as needed. Returns null if the folder can't be made, or if any exception occurs; the
     * exception is logged through ErrorMessageSupplier with kind 0.
     */
    public static File createFile(String str, String str2) {
        try {
            String sb = new StringBuilder(segmentDir)
                    .append(File.separator).append(str).toString();
            String orCreateDir = StickFileUtils.getOrCreateDir(sb);
            if (orCreateDir == null) {
                return null;
            }
            File file = new File(orCreateDir, str2);
            // An existing file is kept with its contents. Only a missing one is created.
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            CommonUtils.logError("com.synerix.android.mvmaker.mveditor.edit.stick.utils.s",
                    new ErrorMessageSupplier(0, e));
            return null;
        }
    }

    /**
     * Names the file by the current milliseconds plus suffix, inside convertDir. Two calls in the same millisecond with the same suffix return
     * the same path.
     */
    public static String createTimestampFile(String suffix) throws IOException {
        String dir = StickFileUtils.getOrCreateDir(convertDir);
        if (dir == null) {
            return "";
        }
        // getOrCreateDir has already made the folder, so this is a second check. Both failure
        // paths here return "" rather than the null used by the other create methods.
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!file.exists()) {
            return "";
        }
        // Example: suffix "jpg" at 1234 ms gives <dir>/1234.jpg.
        String sb = BuilderFactory.builderOf(dir).append(File.separator).append(System.currentTimeMillis())
                .append(".").append(suffix).toString();
        File file1 = new File(sb);
        // createNewFile returns false without error when the file exists. A file from the same
        // millisecond is therefore reused, not cleared.
        file1.createNewFile();
        return file1.getAbsolutePath();
    }

    /**
     * createTimestampFile for the image compressor: a new file in convertDir named by the time,
     * with suffix as its extension; "" when it can't be made.
     */
    public static String createTimedFilePath(String suffix) {
        try {
            // An IOException from createNewFile becomes "", the same value as a folder failure.
            return createTimestampFile(suffix);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Returns a path in convertDir named <nanoTime>.<ext>, where ext is mp4 when str is null or
     * empty. For example, "" gives <dir>/<nanos>.mp4. No file is created, any file already at that
     * path is deleted, and null means the folder couldn't be made.
     */
    public static String createConvertPath(String str) {
        String orCreateDir = StickFileUtils.getOrCreateDir(convertDir);
        if (orCreateDir == null) {
            return null;
        }
        if (TextUtils.isEmpty(str)) {
            str = "mp4";
        }
        String sb = new StringBuilder().append(System.nanoTime()).append(".").append(str)
                .toString();
        return StickFileUtils.getFreshFilePath(orCreateDir, sb);
    }

    /**
     * Path for a PNG in coverDir named <nanoTime>_<n>.png, where n is 0 to 9999 from a Random
     * seeded by the current milliseconds. A file already at that path is deleted and none is
     * created.
     */
    public static String createCoverPath() {
        String orCreateDir = StickFileUtils.getOrCreateDir(coverDir);
        if (orCreateDir == null) {
            return null;
        }
        int nextInt = new Random(System.currentTimeMillis()).nextInt(10000);
        return StickFileUtils.getFreshFilePath(orCreateDir,
                String.valueOf(System.nanoTime()) + "_" + nextInt + ".png");
    }

    /**
     * Returns the absolute path of str2 inside str after deleting any file there, so the caller
     * writes to a free name. If the delete fails, the file stays and its path is still returned.
     */
    public static String getFreshFilePath(String str, String str2) {
        File file = new File(str, str2);
        if (file.exists()) {
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * Keeps only the text after the last '/' (47), and only when the string contains a '.' (46)
     * anywhere. Examples: "a/b/c.mp4" gives "c.mp4", "a/b/c" is returned unchanged and "x.y/z"
     * gives "z". Null and "" come back as given.
     */
    public static String getFileName(String str) {
        if (str != null && str.length() > 0) {
            int indexOf = str.indexOf(46);
            int lastIndexOf2 = str.lastIndexOf(47);
            if (indexOf > -1 && indexOf < str.length()) {
                str = str.substring(lastIndexOf2 + 1);
            }
        }
        return str;
    }

    /** The voice recordings' folder (relative to the external root), as the recorder names it. */
    public static final String baseDir = audioRecordDir;

    /** The recorder's folder: dir made under the external root; null when it cannot be made. */
    public static String getVoiceDir(String dir) {
        return getOrCreateDir(dir);
    }

    /** name inside dir, joined with the platform separator. */
    public static String joinPath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /**
     * Joins str to the first root that applies, makes the folder with mkdirs if it is missing and
     * returns its absolute path. Roots are tried in order: realtimeExternalDir, then the
     * "external_dir_path" preference, then the app's files folder on external storage. Only the
     * first non-empty root is used; if making the folder there fails, the failure is logged and
     * null is returned without trying the next root.
     */
    public static String getOrCreateDir(String str) {
        if (!TextUtils.isEmpty(realtimeExternalDir)) {
            File file = new File(realtimeExternalDir, str);
            if (!file.exists() && !file.mkdirs()) {
                String formatted = StringFormatter.concat(
                        "Failed to create file dir path in realtime external dir path--->", str);
                Logger.shared.log(6, "com.synerix.android.mvmaker.mveditor.edit.stick.utils.s",
                        new Object[]{formatted});
                return null;
            }
            return file.getAbsolutePath();
        }
        Lazy lazy = AppPrefs.lazyPrefs;
        String string2 = AppPrefs.getString("external_dir_path", null);
        if (!TextUtils.isEmpty(string2)) {
            File file2 = new File(string2, str);
            if (!file2.exists() && !file2.mkdirs()) {
                String formatted2 = StringFormatter.concat(
                        "Failed to create file dir path in pref external dir path--->", str);
                Logger.shared.log(6, "com.synerix.android.mvmaker.mveditor.edit.stick.utils.s",
                        new Object[]{formatted2});
                return null;
            }
            return file2.getAbsolutePath();
        }
        // Default root: <external storage>/Android/data/<package name of App.instance>/files.
        File file3 = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + App.instance.getPackageName() + "/files", str);
        if (!file3.exists() && !file3.mkdirs()) {
            String formatted3 = StringFormatter.concat(
                    "Failed to create file dir path in composing external dir path--->", str);
            Logger.shared.log(6, "com.synerix.android.mvmaker.mveditor.edit.stick.utils.s",
                    new Object[]{formatted3});
            return null;
        }
        return file3.getAbsolutePath();
    }

    /** The freeze screen's name for createFreezePath. */
    public static String getFreezeImagePath() {
        return createFreezePath();
    }

    /**
     * Path for a JPG in freezeDir named <nanoTime>.jpg. Any file already at that path is deleted,
     * and null is returned when the folder can't be made.
     */
    public static String createFreezePath() {
        String orCreateDir = StickFileUtils.getOrCreateDir(freezeDir);
        if (orCreateDir == null) {
            return null;
        }
        return StickFileUtils.getFreshFilePath(orCreateDir,
                String.valueOf(System.nanoTime()) + ".jpg");
    }

    /**
     * Returns the text after the last '.', or "" when there is no dot or the dot is the first or
     * last character. Examples: "clip.mp4" gives "mp4", ".hidden" gives "" and "name." gives "".
     * '/' is not considered, so "a.b/c" gives "b/c".
     */
    public static String getFileExtension(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int lastIndexOf = str.lastIndexOf(".");
        if (lastIndexOf > 0 && lastIndexOf < str.length() - 1) {
            return str.substring(lastIndexOf + 1);
        }
        return "";
    }

    /**
     * Extracts each entry of the zip at str under str2. Returns true only when every file entry is
     * written and the zip then closes without error; any failure returns false and leaves the
     * files already written on disk.
     */
    public static boolean unzip(String str, String str2) {
        ZipFile zipFile2;
        try {
            zipFile2 = new ZipFile(str);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        Enumeration<? extends ZipEntry> entries = zipFile2.entries();
        // One 1024-byte buffer is reused for every entry.
        byte[] bArr = new byte[1024];
        while (entries.hasMoreElements()) {
            ZipEntry nextElement = entries.nextElement();
            if (nextElement.isDirectory()) {
                // Entries whose canonical path resolves outside str2, such as names containing
                // "..", are skipped and do not count as a failure.
                if (!isInsideDir(new File(str2), new File(str2, nextElement.getName()))) {
                    continue;
                }
                String sb = BuilderFactory.builderOf(str2).append(nextElement.getName()).toString();
                // mkdir makes only the last level of this path.
                new File(sb).mkdir();
            } else {
                // Backslashes also count as separators, and the path is rebuilt one segment at a
                // time. Example: "a\b/c.txt" becomes folder str2/a/b and file c.txt.
                String replace = nextElement.getName().replace("\\", "/");
                String[] strArr = replace.split("/");
                File file = new File(str2);
                if (strArr.length > 1) {
                    int i2 = 0;
                    while (i2 < strArr.length - 1) {
                        file = new File(file, strArr[i2]);
                        i2++;
                    }
                    replace = strArr[strArr.length - 1];
                }
                File file22 = new File(file, replace);
                if (!isInsideDir(new File(str2), file22)) {
                    continue;
                }
                // Parent folders are made only after the containment check passes. If they can't
                // be made, opening the output below throws FileNotFoundException.
                if (strArr.length > 1 && !file.exists()) {
                    file.mkdirs();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file22);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                            fileOutputStream);
                    InputStream inputStream = null;
                    try {
                        inputStream = zipFile2.getInputStream(nextElement);
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(
                                inputStream);
                        // Copies in chunks of up to 1024 bytes until read returns -1 at the end of
                        // the entry.
                        while (true) {
                            int read = bufferedInputStream.read(bArr, 0, 1024);
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(bArr, 0, read);
                        }
                        bufferedInputStream.close();
                        bufferedOutputStream.close();
                    } catch (IOException unused) {
                        CloseUtils.closeQuietly(inputStream);
                        CloseUtils.closeQuietly(bufferedOutputStream);
                        CloseUtils.closeQuietly(zipFile2);
                        return false;
                    }
                } catch (FileNotFoundException unused) {
                    CloseUtils.closeQuietly(zipFile2);
                    return false;
                }
            }
        }
        // Closing the zip decides the result. An IOException here returns false even after every
        // entry was written.
        try {
            zipFile2.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when target's canonical path equals dir's, or starts with dir's path plus a separator;
     * the separator keeps a sibling such as /out2 from matching /out. Canonical paths resolve ".."
     * and symbolic links. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String dirPath = dir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return targetPath.equals(dirPath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
