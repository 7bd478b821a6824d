/*
 * Holds attribute id arrays for reading styled attributes, one array per view or theme kind.
 */
package com.synerix.android.mvmaker.mveditor;

public abstract class StyleableAttrIds {
   /** The RulerView attributes (res/values/attrs.xml), in the order RulerView reads them by index. */
   public static final int[] RULER_VIEW = com.vidma.editor.R.styleable.RulerView;
   /**
    * When an array is passed to obtainStyledAttributes, positions in it become TypedArray indexes,
    * so reordering entries changes which attribute an index reads.
    */
   public static final int[] cardAttrs = new int[]{2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190};
   public static final int[] chipAttrs = new int[]{2130968714, 2130968715};
   public static final int[] shapeAttrs = new int[]{2130969665};
   public static final int[] sliderAttrs = new int[]{2130968742, 2130968743};
   public static final int[] tabLayoutAttrs = new int[]{2130969280, 2130969281, 2130969282};
   public static final int[] themeAttrs = new int[]{2130968672, 2130968815, 2130969371, 2130969373, 2130969374, 2130969375, 2130969376, 2130969378, 2130969478, 2130969498, 2130969599, 2130969704, 2130969912, 2130969926, 2130969931};
}
