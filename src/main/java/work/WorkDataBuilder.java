package work;

import androidx.work.Data;

/** The input of DataClearWorker: each task added is a step the worker runs (its key set true). */
public final class WorkDataBuilder {

    private final Data.Builder builder = new Data.Builder();

    public WorkDataBuilder addTask(String task) {
        builder.putBoolean(task, true);
        return this;
    }

    public Data build() {
        return builder.build();
    }
}
