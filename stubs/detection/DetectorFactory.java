// Stand-in for ML Kit's face detector factory (its registry component), which no registry here
// serves: one engine per set of options, and the executor detections run on.
package detection;

import face.DetectionOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DetectorFactory {
    /** Engines by options: asking twice with equal options gives the same engine. */
    public final EngineCache detectorCache = new EngineCache();
    /** Where detection tasks run. */
    public final ExecutorSelector executorSelector = new ExecutorSelector();

    public static final class EngineCache {
        private final Map<DetectionOptions, DetectorEngine> engines = new HashMap<>();

        public synchronized Object get(DetectionOptions options) {
            DetectorEngine engine = engines.get(options);
            if (engine == null) {
                engine = new DetectorEngine(options);
                engines.put(options, engine);
            }
            return engine;
        }
    }

    public static final class ExecutorSelector {
        private final Executor executor = Executors.newSingleThreadExecutor();
        public final Provider provider = () -> executor;
    }

    /** Gives the executor (javax.inject.Provider's shape). */
    public interface Provider {
        Object get();
    }
}
