package speedview;

/** Told the value a speed ruler (SpeedRulerView) settled on, in times (1.0 = normal speed). */
public interface RulerValueListener {
    void onRulerValueChanged(float value);
}
