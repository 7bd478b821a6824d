package callback;

/** Takes one value (ThrowableConsumer takes the errors handed to it). */
public interface ObjectConsumer {
    void accept(Object t);
}
