package drawing;

/**
 * What the draw rect hands a tap to for selecting the object under it (DrawRectHandler2).
 */
public interface SelectAction {
}
