package callbacks;

/** Told when an audio encoder has finished its input or has failed. */
public interface EncoderErrorListener {

    void onFinished();

    void onError(Exception error);
}
