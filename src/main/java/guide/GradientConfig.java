package guide;

/**
 * A guide tip pointing at a view: extra = the text, type = where along the view it sits (see
 * i5.MaskLayoutParams.targetPosition), index = its vertical offset in dp.
 */
public final class GradientConfig {
    public int type;
    public int index;
    public Object extra;
}
