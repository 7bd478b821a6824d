/*
 * Computes one shared set of colour-appearance viewing parameters, DEFAULT, once at class load
 * from the reference vector, conversion matrix and luminance held by CutRectCallback. The static
 * block turns the reference into three channel values, then derives an adaptation degree,
 * per-channel factors, an adaptation value and compressed responses, and passes them by position
 * to the constructor.
 */
package app.color;

public final class ColorAppearance {
    public static final ColorAppearance DEFAULT;

    public final float hue;

    public final float chroma;

    public final float colorfulness;

    public final float saturation;

    public final float[] rgbFactors;

    public final float flare;

    public final float sqrtJ;

    public final float rootLum;

    public final float lightness;

    public final float brightness;

    // Default instance derived from the shared reference vector, matrix and luminance
    static {
        float[] reference = CutRectCallback.fragment;
        float adapting = (float) (CutRectCallback.luminance() * 63.66197723675813 / 100.0);
        float[][] matrix = CutRectCallback.conversionMatrix;
        // Red, green and blue are each one matrix row dotted with the reference vector.
        float refX = reference[0];
        float[] row0 = matrix[0];
        float partial0 = row0[0] * refX;
        float refY = reference[1];
        float partial1 = row0[1] * refY + partial0;
        float refZ = reference[2];
        float red = row0[2] * refZ + partial1;
        float[] row1 = matrix[1];
        float partial2 = row1[0] * refX;
        float partial3 = row1[1] * refY + partial2;
        float green = row1[2] * refZ + partial3;
        float[] row2 = matrix[2];
        float partial4 = refX * row2[0];
        float partial5 = refY * row2[1] + partial4;
        float blue = refZ * row2[2] + partial5;
        // The compared constant is 1.0, so this always yields 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        float degree = (1.0F - (float) Math.exp((-adapting - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // Clamped to 0..1, so each factor ranges from 1 (degree 0) to 100 over its channel (degree
        // 1).
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Example: green 50 and degree 0.8 give 100/50*0.8 + 0.2 = 1.8.
        float[] factors = {100.0F / red * degree + 1.0F - degree, 100.0F / green * degree + 1.0F - degree,
                100.0F / blue * degree + 1.0F - degree};
        float inverse = 1.0F / (5.0F * adapting + 1.0F);
        float inverse4 = inverse * inverse * inverse * inverse;
        float complement = 1.0F - inverse4;
        // With adapting 0, inverse4 is 1 and complement 0, so adaptation is 0.
        float adaptation = 0.1F * complement * complement * (float) Math.cbrt(adapting * 5.0) + inverse4 * adapting;
        float ratio = CutRectCallback.luminance() / reference[1];
        double ratioValue = ratio;
        float exponentBase = (float) Math.sqrt(ratioValue) + 1.48F;
        float induction = 0.725F / (float) Math.pow(ratioValue, 0.2);
        float[] responses = new float[3];
        // Each channel is scaled by its factor and the adaptation value, divided by 100 and raised
        // to 0.42.
        responses[0] = (float) Math.pow(factors[0] * adaptation * red / 100.0, 0.42);
        responses[1] = (float) Math.pow(factors[1] * adaptation * green / 100.0, 0.42);
        float blueResponse = (float) Math.pow(factors[2] * adaptation * blue / 100.0, 0.42);
        responses[2] = blueResponse;
        float redResponse = responses[0];
        float greenResponse = responses[1];
        // Arguments go by position, not name: ratio becomes lightness, the weighted response sum
        // (red x2, green x1, blue x0.05, times induction) brightness, induction hue and chroma,
        // surround colorfulness, adaptation flare, its fourth root sqrtJ, exponentBase rootLum.
        DEFAULT = new ColorAppearance(ratio,
                (400.0F * blueResponse / (blueResponse + 27.13F) * 0.05F
                + (redResponse * 400.0F / (redResponse + 27.13F) * 2.0F + greenResponse * 400.0F / (greenResponse + 27.13F))) * induction,
                induction, induction, surround, 1.0F,
                factors, adaptation, (float) Math.pow(adaptation, 0.25), exponentBase);
    }

    public ColorAppearance(float lightness, float brightness, float hue, float chroma, float colorfulness, float saturation, float[] rgbFactors, float flare, float sqrtJ, float rootLum) {
        this.lightness = lightness;
        this.brightness = brightness;
        this.hue = hue;
        this.chroma = chroma;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.rgbFactors = rgbFactors;
        this.flare = flare;
        this.sqrtJ = sqrtJ;
        this.rootLum = rootLum;
    }
}
