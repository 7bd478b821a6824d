/*
 * A filename filter whose accept result depends only on the name and on the integer type fixed at
 * construction; the directory argument is never read. Each type applies a fixed suffix, prefix,
 * substring or exact-name test, and several types share the same test. Types with no case of their
 * own fall to the default, which accepts names starting with "event".
 */
package com.synerix.android.media.editorbase;

import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil;
import com.synerix.android.vfx.vfx.archive.VfxArchive;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

import app.prefs.StreamingSdkConfig;

import events.EventFileStore;

import kotlin.text.StringsKt;

import kotlin.Lazy;

public final class NameFilter implements FilenameFilter {
    /**
     * Selects the rule used by accept. Values outside 0 to 28 get the default rule.
     */
    public final int type;

    public NameFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file, String s) {
        // Suffix and prefix tests pass ignoreCase false, so matching is case-sensitive: with type
        // 0, "a.lic" passes and "a.LIC" does not.
        switch (this.type) {
            // Types 0, 2, 4 and 7 share the .lic test and throw on a null name through
            // checkNotNull, whereas types 21 and 22 return false for null.
            case 0:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, ".lic", false);

            // There is no dot before the suffix, so both "a.videofx" and "myvideofx" match.
            case 1:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, "videofx", false);

            case 2:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, ".lic", false);

            case 3:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, "compoundcaption", false);

            case 4:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, ".lic", false);

            case 5:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, ".zip", false);

            // Types 6, 10, 12, 14 and 17 share this prefix test.
            case 6:
                Intrinsics.checkNotNull(s);
                return StringsKt.startsWith(s, "vidma_template_", false);

            case 7:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, ".lic", false);

            // Types 8 and 19 share this suffix test.
            case 8:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, "animation", false);

            case 9:
                ResourceDbHandler handler = ResourceDbHandler.INSTANCE;
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, ".db", false);

            case 10: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                Intrinsics.checkNotNull(s);
                return StringsKt.startsWith(s, "vidma_template_", false);
            }

            // An exact, case-sensitive match shared with type 18. areEqual accepts a null name and
            // returns false for it.
            case 11: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                return Intrinsics.areEqual(s, "template.json");
            }

            case 12: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                Intrinsics.checkNotNull(s);
                return StringsKt.startsWith(s, "vidma_template_", false);
            }

            // Types 13 and 15 match this exact marker name.
            case 13: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                return Intrinsics.areEqual(s, "markSuccessFile_falfj11");
            }

            case 14: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                Intrinsics.checkNotNull(s);
                return StringsKt.startsWith(s, "vidma_template_", false);
            }

            case 15: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                return Intrinsics.areEqual(s, "markSuccessFile_falfj11");
            }

            case 16: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, "frag", false);
            }

            case 17: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                Intrinsics.checkNotNull(s);
                return StringsKt.startsWith(s, "vidma_template_", false);
            }

            case 18: {
                TemplateImportUtil util = TemplateImportUtil.INSTANCE;
                return Intrinsics.areEqual(s, "template.json");
            }

            case 19:
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, "animation", false);

            case 20:
                // Unlike type 24, which needs only the suffix, this requires the whole name, so
                // "myconfig.json" passes type 24 but not type 20.
                return s != null && s.equals("config.json");

            case 21:
                return s != null && StringsKt.endsWith(s, ".lic", false);

            case 22:
                return s != null && StringsKt.endsWith(s, ".lic", false);

            case 23:
                // The dot is part of this suffix, unlike type 3, so "xcompoundcaption" passes type
                // 3 but not type 23.
                return s != null && StringsKt.endsWith(s, ".compoundcaption", false);

            case 24:
                Lazy archiveLazy = VfxArchive.lazyInstance;
                Intrinsics.checkNotNull(s);
                return StringsKt.endsWith(s, "config.json", false);

            case 25:
                Lazy sdkLazy = StreamingSdkConfig.lazyInstance;
                Intrinsics.checkNotNull(s);
                // A substring test, so the text may appear anywhere in the name.
                return StringsKt.contains(s, "NvStreamingSdkCore", false);

            // Types 26, 27, 28 and the default call String methods on s directly, so a null name
            // throws NullPointerException.
            case 26:
                return s.startsWith("aqs.");

            case 27:
                return s.startsWith(".ae");

            case 28:
                Charset answer = EventFileStore.charset;
                // Rejects names ending in an underscore: "event_1" passes and "event_1_" does not.
                return s.startsWith("event") && !s.endsWith("_");

            // Any other type, including negative values, accepts every name starting with "event".
            default:
                Charset charset = EventFileStore.charset;
                return s.startsWith("event");
        }
    }
}
