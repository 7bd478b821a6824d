package org.tensorflow.lite;

import java.util.ArrayList;
import java.util.List;

/**
 * The interpreter settings (Interpreter.Options) by the program's short names: b = the number of
 * CPU threads (-1: the library's default), c = whether NNAPI is used (null: the library's
 * default), d = the delegates (e.g. a GpuDelegate). options() gives the library's Options.
 */
public final class e_2 {
    public int b = -1;
    public Boolean c;
    public final List<Delegate> d = new ArrayList<>();

    public Interpreter.Options options() {
        Interpreter.Options options = new Interpreter.Options();
        options.setNumThreads(b);
        if (c != null) {
            options.setUseNNAPI(c);
        }
        for (Delegate delegate : d) {
            options.addDelegate(delegate);
        }
        return options;
    }
}
