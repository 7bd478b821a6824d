package tasks;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The log work LogHelper hands to its delay thread. It is one of the program's merged tasks, told
 * apart by kind; the one kind LogHelper posts, 17, appends the message as one line
 * ("time tag: message") to the app's log file, files/logs/vidma.log.
 */
public final class LogTask implements Runnable {

    /** Kind of the task that appends a line to the log file. */
    public static final int KIND_APPEND_TO_FILE = 17;

    private static final Object FILE_LOCK = new Object();

    public final String tag;
    public final String message;
    public final int kind;

    public LogTask(String tag, String message, int kind) {
        this.tag = tag;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != KIND_APPEND_TO_FILE) {
            throw new IllegalStateException("unknown log task kind " + kind);
        }
        File file = logFile();
        if (file == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (FILE_LOCK) {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(time + " " + tag + ": " + message + "\n");
            } catch (IOException ignored) {
                // A log line that can't be written is dropped; logging must not fail the caller.
            }
        }
    }

    /** The log file under the running app's files folder, or null before the app has started. */
    public static File logFile() {
        Context context = currentApplication();
        if (context == null) {
            return null;
        }
        return new File(new File(context.getFilesDir(), "logs"), "vidma.log");
    }

    /** The running application, looked up through the framework (null when there is none yet). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
            return null;
        }
    }
}
