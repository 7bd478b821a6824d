package org.tensorflow.lite;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * TensorFlow Lite's Interpreter by the program's short names. The model's single signature is
 * the default one: k/l = its input/output names, g/h = the input/output tensor of a name, m = run
 * it on name-to-buffer maps. b/c = the first input/output tensor, d = run on one input and one
 * output buffer.
 */
public final class f_2 implements i_2 {
    private final Interpreter interpreter;

    public f_2(File modelFile, e_2 options) {
        this.interpreter = new Interpreter(modelFile, options.options());
    }

    private String signatureKey() {
        String[] keys = interpreter.getSignatureKeys();
        return keys.length > 0 ? keys[0] : null;
    }

    public List<String> k() {
        return Arrays.asList(interpreter.getSignatureInputs(signatureKey()));
    }

    public List<String> l() {
        return Arrays.asList(interpreter.getSignatureOutputs(signatureKey()));
    }

    public TensorView g(String inputName) {
        return new TensorView(interpreter.getInputTensorFromSignature(inputName, signatureKey()));
    }

    public TensorView h(String outputName) {
        return new TensorView(interpreter.getOutputTensorFromSignature(outputName, signatureKey()));
    }

    public void m(Map<String, Object> inputs, Map<String, Object> outputs) {
        interpreter.runSignature(inputs, outputs);
    }

    public TensorView b() {
        return new TensorView(interpreter.getInputTensor(0));
    }

    public TensorView c() {
        return new TensorView(interpreter.getOutputTensor(0));
    }

    public void d(Object input, Object output) {
        interpreter.run(input, output);
    }

    @Override
    public void close() {
        interpreter.close();
    }

    /** A tensor of the interpreter; a = its size in bytes, b = its shape. */
    public static final class TensorView implements Tensor {
        private final Tensor tensor;

        TensorView(Tensor tensor) {
            this.tensor = tensor;
        }

        public int a() {
            return tensor.numBytes();
        }

        public int[] b() {
            return tensor.shape();
        }

        @Override
        public DataType dataType() {
            return tensor.dataType();
        }

        @Override
        public int numDimensions() {
            return tensor.numDimensions();
        }

        @Override
        public int numBytes() {
            return tensor.numBytes();
        }

        @Override
        public int numElements() {
            return tensor.numElements();
        }

        @Override
        public int[] shape() {
            return tensor.shape();
        }

        @Override
        public int[] shapeSignature() {
            return tensor.shapeSignature();
        }

        @Override
        public int index() {
            return tensor.index();
        }

        @Override
        public String name() {
            return tensor.name();
        }

        @Override
        public QuantizationParams quantizationParams() {
            return tensor.quantizationParams();
        }

        @Override
        public ByteBuffer asReadOnlyBuffer() {
            return tensor.asReadOnlyBuffer();
        }
    }
}
