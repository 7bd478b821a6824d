// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** Size of a timeline's picture. */
public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR = new NvsRational(1, 1);

    NvsVideoResolution copy() {
        NvsVideoResolution r = new NvsVideoResolution();
        r.imageWidth = imageWidth;
        r.imageHeight = imageHeight;
        r.imagePAR = imagePAR == null ? null : new NvsRational(imagePAR.num, imagePAR.den);
        return r;
    }
}
