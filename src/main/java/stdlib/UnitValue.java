package stdlib;

/** core.UnitValue under the name some files spell out in full (stdlib.UnitValue.INSTANCE). */
public final class UnitValue extends core.UnitValue {

    private UnitValue() {
    }
}
