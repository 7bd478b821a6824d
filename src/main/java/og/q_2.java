package og;

/** One byte as the request signer's hex step receives it (FormatLambda.HEX_BYTE). */
public final class q_2 {

    public final byte b;

    public q_2(byte b) {
        this.b = b;
    }
}
