package drawing;

/**
 * A drawing strategy that carries the selected object's control buttons (ControlBtnStrategy); the gesture code finds it by this type.
 */
public interface CaptionDrawable {
}
