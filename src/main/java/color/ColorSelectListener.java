package color;

/**
 * What the background colour palette (ClipBgColorView) holds as its listener: the canvas panel's
 * BackgroundFragmentHelper, which the palette's click handler casts to reach the fragment and apply
 * the picked colour.
 */
public interface ColorSelectListener {
}
