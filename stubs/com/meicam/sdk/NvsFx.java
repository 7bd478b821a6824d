// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of every effect: keeps each named parameter's value and its keyframes (time in
 * microseconds, as the caller gives it), plus the region and mask settings common to effects.
 */
public class NvsFx extends NvsObject {
    /** A parameter: its plain value and, when keyframed, its values by time. */
    static final class Param {
        Object value;
        final TreeMap<Long, Object> keyframes = new TreeMap<>();
    }

    final Map<String, Param> params = new HashMap<>();
    final Map<String, Double> exprVars = new HashMap<>();

    // timeline placement, used by the subclasses that sit on a timeline or in a clip
    long inPoint;
    long outPoint;
    float zValue;

    private float filterIntensity = 1f;
    private boolean filterMask;
    private boolean regional;
    private float[] region;
    private boolean ignoreBackground;
    private boolean inverseRegion;
    private float regionalFeatherWidth;
    private NvsMaskRegionInfo regionInfo;

    private Param param(String name) {
        Param p = params.get(name);
        if (p == null) {
            p = new Param();
            params.put(name, p);
        }
        return p;
    }

    /** The engine's default for a float parameter that was never set: 1 for scales, gains and opacities. */
    static double defaultFloat(String name) {
        if (name == null) return 0;
        return (name.contains("Scale") || name.contains("Gain") || name.contains("Opacity")) ? 1.0 : 0.0;
    }

    void setValue(String name, Object value) {
        param(name).value = value;
    }

    Object getValue(String name) {
        Param p = params.get(name);
        return p == null ? null : p.value;
    }

    public void setFloatVal(String name, double value) {
        setValue(name, value);
    }

    public void setFloatValAtTime(String name, double value, long time) {
        param(name).keyframes.put(time, value);
    }

    /** The keyframed value at time (linear between keyframes), or the plain value without keyframes. */
    public double getFloatValAtTime(String name, long time) {
        Param p = params.get(name);
        if (p == null) return defaultFloat(name);
        if (p.keyframes.isEmpty()) {
            return p.value instanceof Double ? (Double) p.value : defaultFloat(name);
        }
        Map.Entry<Long, Object> lo = p.keyframes.floorEntry(time);
        Map.Entry<Long, Object> hi = p.keyframes.ceilingEntry(time);
        if (lo == null) return (Double) hi.getValue();
        if (hi == null || hi.getKey().equals(lo.getKey())) return (Double) lo.getValue();
        double a = (Double) lo.getValue();
        double b = (Double) hi.getValue();
        double f = (double) (time - lo.getKey()) / (double) (hi.getKey() - lo.getKey());
        return a + (b - a) * f;
    }

    public void setBooleanVal(String name, boolean value) {
        setValue(name, value);
    }

    public void setStringVal(String name, String value) {
        setValue(name, value);
    }

    public void setMenuVal(String name, String value) {
        setValue(name, value);
    }

    public void setColorVal(String name, NvsColor value) {
        setValue(name, NvsColor.copyOf(value));
    }

    public void setArbDataVal(String name, NvsArbitraryData value) {
        setValue(name, value == null ? null : value.copyData());
    }

    /** The plain (unkeyed) value set with setArbDataVal; a copy, or null when none is set. */
    public NvsArbitraryData getArbDataVal(String name) {
        Param p = params.get(name);
        return p != null && p.value instanceof NvsArbitraryData ? ((NvsArbitraryData) p.value).copyData() : null;
    }

    public void setArbDataValAtTime(String name, NvsArbitraryData value, long time) {
        param(name).keyframes.put(time, value == null ? null : value.copyData());
    }

    /**
     * The keyframe at or before time (the first one before it), or the plain value without
     * keyframes; a copy, so changing it changes nothing here. outValue is not used.
     */
    public NvsArbitraryData getArbDataValAtTime(String name, NvsArbitraryData outValue, long time) {
        Param p = params.get(name);
        if (p == null) return null;
        Object v;
        if (p.keyframes.isEmpty()) {
            v = p.value;
        } else {
            Map.Entry<Long, Object> e = p.keyframes.floorEntry(time);
            v = (e != null ? e : p.keyframes.firstEntry()).getValue();
        }
        return v instanceof NvsArbitraryData ? ((NvsArbitraryData) v).copyData() : null;
    }

    /** Sets a variable of the fx's expressions. */
    public void setExprVar(String name, double value) {
        exprVars.put(name, value);
    }

    public boolean hasKeyframeList(String name) {
        Param p = params.get(name);
        return p != null && !p.keyframes.isEmpty();
    }

    public boolean removeAllKeyframe(String name) {
        Param p = params.get(name);
        if (p == null || p.keyframes.isEmpty()) return false;
        p.keyframes.clear();
        return true;
    }

    public boolean removeKeyframeAtTime(String name, long time) {
        Param p = params.get(name);
        return p != null && p.keyframes.remove(time) != null;
    }

    /** A float parameter that follows its keyframes at time when it has any (used by transform properties). */
    float floatAt(String name, long time) {
        return (float) getFloatValAtTime(name, time);
    }

    /** Sets the keyframe at time when the parameter is keyframed, else its plain value. */
    void setFloatAt(String name, double value, long time) {
        if (hasKeyframeList(name)) {
            setFloatValAtTime(name, value, time);
        } else {
            setFloatVal(name, value);
        }
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public void setFilterIntensity(float filterIntensity) {
        this.filterIntensity = filterIntensity;
    }

    public boolean getFilterMask() {
        return filterMask;
    }

    public void setFilterMask(boolean filterMask) {
        this.filterMask = filterMask;
    }

    public boolean getRegional() {
        return regional;
    }

    public void setRegional(boolean regional) {
        this.regional = regional;
    }

    public float[] getRegion() {
        return region == null ? null : region.clone();
    }

    public void setRegion(float[] region) {
        this.region = region == null ? null : region.clone();
    }

    public boolean getIgnoreBackground() {
        return ignoreBackground;
    }

    public void setIgnoreBackground(boolean ignoreBackground) {
        this.ignoreBackground = ignoreBackground;
    }

    public boolean getInverseRegion() {
        return inverseRegion;
    }

    public void setInverseRegion(boolean inverseRegion) {
        this.inverseRegion = inverseRegion;
    }

    public float getRegionalFeatherWidth() {
        return regionalFeatherWidth;
    }

    public void setRegionalFeatherWidth(float regionalFeatherWidth) {
        this.regionalFeatherWidth = regionalFeatherWidth;
    }

    public void setRegionInfo(NvsMaskRegionInfo regionInfo) {
        this.regionInfo = regionInfo == null ? null : (NvsMaskRegionInfo) regionInfo.copyData();
    }

    /** Copies parameters, keyframes and settings to another fx (used when a clip is split or copied). */
    void copyFxStateTo(NvsFx other) {
        for (Map.Entry<String, Param> e : params.entrySet()) {
            Param p = new Param();
            p.value = e.getValue().value;
            p.keyframes.putAll(e.getValue().keyframes);
            other.params.put(e.getKey(), p);
        }
        other.filterIntensity = filterIntensity;
        other.filterMask = filterMask;
        other.regional = regional;
        other.region = region == null ? null : region.clone();
        other.ignoreBackground = ignoreBackground;
        other.inverseRegion = inverseRegion;
        other.regionalFeatherWidth = regionalFeatherWidth;
        other.regionInfo = regionInfo;
        other.zValue = zValue;
        other.copyAttachmentsFrom(this);
    }
}
