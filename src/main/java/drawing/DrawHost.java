package drawing;

/**
 * A drawing strategy that the drag gesture snaps against (BoundsSnapStrategy); DrawRect finds it by this type.
 */
public interface DrawHost {
}
