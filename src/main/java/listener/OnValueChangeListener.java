package listener;

/**
 * What a RulerView tells of each new value it is set to: the ruler keeps one and, when its value
 * changes, hands the value to the listener's host (see adjust.BaseVfx).
 */
public interface OnValueChangeListener {
}
