package codec;

/**
 * One decoder look-up of MediaEditProject.computeEncodeResolution: the mime type asked for, and
 * the decoders found for it, which stay null until the first look-up fills them in.
 */
public final class CodecQuery {
    /** The mime type the decoders must support, e.g. "video/avc". */
    public Object mimeType;
    /** The matching decoders (an ArrayList of MediaCodecInfo), or null before the look-up. */
    public Object codecInfos;
}
