/*
 * Fixed list of the 60 hex color strings offered by the palette. Index 0 is the transparent
 * #00000000, which selectColor also scrolls to for colors it cannot find. The 6-digit entries
 * parse as opaque, while 8-digit ones carry their own alpha.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ColorPalette {
    public static final List<String> colors = CollectionsKt.listOf(new String[]{
            "#00000000", "#000000", "#FFFFFF",
            "#703232", "#B73232", "#E83E3E", "#D04949", "#FF7070", "#FFB3A1",
            "#803D2F", "#864A2F", "#DE654A", "#EE8454", "#FFA46C", "#FFD8D1",
            "#635A27", "#BDA33B", "#FCD225", "#F8D854", "#FADD71", "#FFEDA9",
            "#396220", "#478223", "#6CBB3D", "#89BF62", "#B6E560", "#DEFFA2",
            "#204539", "#2D5A4B", "#209671", "#78BAA5", "#9EE7D0", "#C1FFEB",
            "#142F46", "#284661", "#4F7596", "#5EAAEF", "#83B5E2", "#A9DBFF",
            "#1B1632", "#2C1E68", "#2332CB", "#405BC1", "#C3B5FF", "#C1C6FA",
            "#4A2B61", "#73419E", "#B468FF", "#12F186", "#AB97FF", "#D4CAFF",
            "#48162C", "#8D3259", "#FF2A85", "#FF54C1", "#FF7BB1", "#FFAFD1",
            "#4A4A4A", "#808080", "#C0C0C0"
    });
}
