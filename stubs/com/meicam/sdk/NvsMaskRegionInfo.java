// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/** The regions of a mask fx ("Region Info"): polygons, curves, ellipses, each with a transform. */
public class NvsMaskRegionInfo extends NvsArbitraryData {
    private final List<RegionInfo> regionInfoArray = new ArrayList<>();

    public void addRegionInfo(RegionInfo info) {
        if (info != null) {
            regionInfoArray.add(info);
        }
    }

    public List<RegionInfo> getRegionInfoArray() {
        return regionInfoArray;
    }

    @Override
    NvsArbitraryData copyData() {
        NvsMaskRegionInfo c = new NvsMaskRegionInfo();
        for (RegionInfo r : regionInfoArray) {
            c.regionInfoArray.add(r.copy());
        }
        return c;
    }

    private static NvsPosition2D copyOf(NvsPosition2D p) {
        return p == null ? null : p.copy();
    }

    /** One region; type 0 polygon, 1 cubic curve, 2 ellipse. */
    public static class RegionInfo {
        private final int type;
        private List<NvsPosition2D> points = new ArrayList<>();
        private Ellipse2D ellipse2D = new Ellipse2D();
        private Transform2D transform2D = new Transform2D();
        private Mirror mirror = new Mirror();

        public RegionInfo(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public List<NvsPosition2D> getPoints() {
            return points;
        }

        public void setPoints(List<NvsPosition2D> points) {
            this.points = points == null ? new ArrayList<>() : points;
        }

        public Ellipse2D getEllipse2D() {
            return ellipse2D;
        }

        public void setEllipse2D(Ellipse2D ellipse2D) {
            this.ellipse2D = ellipse2D;
        }

        public Transform2D getTransform2D() {
            return transform2D;
        }

        public void setTransform2D(Transform2D transform2D) {
            this.transform2D = transform2D;
        }

        public Mirror getMirror() {
            return mirror;
        }

        public void setMirror(Mirror mirror) {
            this.mirror = mirror;
        }

        RegionInfo copy() {
            RegionInfo c = new RegionInfo(type);
            for (NvsPosition2D p : points) {
                c.points.add(copyOf(p));
            }
            c.ellipse2D = ellipse2D == null ? null : ellipse2D.copy();
            c.transform2D = transform2D == null ? null : transform2D.copy();
            c.mirror = mirror == null ? null : mirror.copy();
            return c;
        }
    }

    /** An ellipse: centre, half axes a and b, angle theta. */
    public static class Ellipse2D {
        private NvsPosition2D center = new NvsPosition2D(0f, 0f);
        private float a;
        private float b;
        private float theta;

        public Ellipse2D() {
        }

        public Ellipse2D(NvsPosition2D center, float a, float b, float theta) {
            this.center = center;
            this.a = a;
            this.b = b;
            this.theta = theta;
        }

        public NvsPosition2D getCenter() {
            return center;
        }

        public void setCenter(NvsPosition2D center) {
            this.center = center;
        }

        public float getA() {
            return a;
        }

        public void setA(float a) {
            this.a = a;
        }

        public float getB() {
            return b;
        }

        public void setB(float b) {
            this.b = b;
        }

        public float getTheta() {
            return theta;
        }

        public void setTheta(float theta) {
            this.theta = theta;
        }

        Ellipse2D copy() {
            return new Ellipse2D(copyOf(center), a, b, theta);
        }
    }

    /** A transform applied to a region: anchor, scale, rotation, translation. */
    public static class Transform2D {
        private NvsPosition2D anchor = new NvsPosition2D(0f, 0f);
        private NvsPosition2D scale = new NvsPosition2D(1f, 1f);
        private NvsPosition2D translation = new NvsPosition2D(0f, 0f);
        private float rotation;

        public NvsPosition2D getAnchor() {
            return anchor;
        }

        public void setAnchor(NvsPosition2D anchor) {
            this.anchor = anchor;
        }

        public NvsPosition2D getScale() {
            return scale;
        }

        public void setScale(NvsPosition2D scale) {
            this.scale = scale;
        }

        public NvsPosition2D getTranslation() {
            return translation;
        }

        public void setTranslation(NvsPosition2D translation) {
            this.translation = translation;
        }

        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        Transform2D copy() {
            Transform2D c = new Transform2D();
            c.anchor = copyOf(anchor);
            c.scale = copyOf(scale);
            c.translation = copyOf(translation);
            c.rotation = rotation;
            return c;
        }
    }

    /** A mirror line: centre, distance between the two edges, angle theta. */
    public static class Mirror {
        private NvsPosition2D center = new NvsPosition2D(0f, 0f);
        private float distance;
        private float theta;

        public NvsPosition2D getCenter() {
            return center;
        }

        public void setCenter(NvsPosition2D center) {
            this.center = center;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public float getTheta() {
            return theta;
        }

        public void setTheta(float theta) {
            this.theta = theta;
        }

        Mirror copy() {
            Mirror c = new Mirror();
            c.center = copyOf(center);
            c.distance = distance;
            c.theta = theta;
            return c;
        }
    }
}
