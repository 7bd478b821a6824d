package org.tensorflow.lite;

/** An interpreter as the program closes it (InterpreterApi). */
public interface i_2 extends AutoCloseable {
    @Override
    void close();
}
