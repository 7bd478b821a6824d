package unit;

/** core.UnitValue under the name some files spell out in full (unit.UnitValue.INSTANCE). */
public final class UnitValue extends core.UnitValue {

    private UnitValue() {
    }
}
