/*
 * FileFilter whose test is chosen by kind. Kinds 0, 1 and 8 to 11 accept an existing file whose
 * path matches one of the first four pathSuffixes entries. Kinds 2, 3, 12 and 13 match on the
 * first alternateSuffixes entry. Kinds 4, 5, 14 and any other value match on the first
 * extraSuffixes entry. Kind 6 tests the file name against .mp4, and kind 7 accepts directories.
 */
package app.media.filter;

import vfx.asset.MediaConstants;

import com.synerix.android.vfx.vfx.archive.VfxArchive;

import java.io.File;
import java.io.FileFilter;


import core.Lazy;

public final class MediaFileFilter implements FileFilter {
    public final int kind;

    public MediaFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (kind) {
            case 0: {
                // The loop reads exactly four entries, so pathSuffixes needs at least four or this
                // throws ArrayIndexOutOfBoundsException, and any further entries are ignored.
                // exists() is checked on each pass, so a missing file is rejected whatever its
                // path.
                String[] suffixes = MediaConstants.pathSuffixes;
                for (int i = 0; i < 4; i++) {
                    String suffix = suffixes[i];
                    if (file.exists() && StringsKt.x1(file.getPath(), suffix, false)) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                String[] suffixes = MediaConstants.pathSuffixes;
                for (int i = 0; i < 4; i++) {
                    String suffix = suffixes[i];
                    if (file.exists() && StringsKt.x1(file.getPath(), suffix, false)) {
                        return true;
                    }
                }
                return false;
            }
            // These single-suffix kinds do not check that the file exists, unlike the suffix
            // loops.
            case 2:
                return StringsKt.x1(file.getPath(), MediaConstants.alternateSuffixes[0], false);
            case 3:
                return StringsKt.x1(file.getPath(), MediaConstants.alternateSuffixes[0], false);
            case 4:
                return StringsKt.x1(file.getPath(), MediaConstants.extraSuffixes[0], false);
            case 5:
                return StringsKt.x1(file.getPath(), MediaConstants.extraSuffixes[0], false);
            // Unlike the other kinds, this one tests the file name rather than the path and
            // rejects directories outright.
            case 6:
                // Visible .mp4 files only
                if (!file.isDirectory()
                        && !StringsKt.a2(file.getName(), '.')
                        && StringsKt.x1(file.getName(), ".mp4", true)) {
                    return true;
                }
                return false;
            // Accepts directories only, whatever their name or contents.
            case 7: {
                Lazy instance = VfxArchive.lazyInstance;
                return file.isDirectory();
            }
            case 8: {
                String[] suffixes = MediaConstants.pathSuffixes;
                for (int i = 0; i < 4; i++) {
                    String suffix = suffixes[i];
                    if (file.exists() && StringsKt.x1(file.getPath(), suffix, false)) {
                        return true;
                    }
                }
                return false;
            }
            case 9: {
                String[] suffixes = MediaConstants.pathSuffixes;
                for (int i = 0; i < 4; i++) {
                    String suffix = suffixes[i];
                    if (file.exists() && StringsKt.x1(file.getPath(), suffix, false)) {
                        return true;
                    }
                }
                return false;
            }
            case 10: {
                String[] suffixes = MediaConstants.pathSuffixes;
                for (int i = 0; i < 4; i++) {
                    String suffix = suffixes[i];
                    if (file.exists() && StringsKt.x1(file.getPath(), suffix, false)) {
                        return true;
                    }
                }
                return false;
            }
            case 11: {
                String[] suffixes = MediaConstants.pathSuffixes;
                for (int i = 0; i < 4; i++) {
                    String suffix = suffixes[i];
                    if (file.exists() && StringsKt.x1(file.getPath(), suffix, false)) {
                        return true;
                    }
                }
                return false;
            }
            case 12:
                return StringsKt.x1(file.getPath(), MediaConstants.alternateSuffixes[0], false);
            case 13:
                return StringsKt.x1(file.getPath(), MediaConstants.alternateSuffixes[0], false);
            case 14:
                return StringsKt.x1(file.getPath(), MediaConstants.extraSuffixes[0], false);
            // The default branch also catches negative kinds and any value above 14, giving them
            // the extraSuffixes test.
            default:
                return StringsKt.x1(file.getPath(), MediaConstants.extraSuffixes[0], false);
        }
    }
}
