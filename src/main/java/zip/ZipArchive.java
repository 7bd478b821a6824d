package zip;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

import java.io.File;

import zipprogress.ZipProgress;
import zipprogress.ZipResult;

/**
 * A zip archive on disk, read with zip4j. extractAll unpacks it into a folder; with runInThread
 * set it returns at once and the work goes on in the background, with progressMonitor (also
 * reachable as progress) kept up to date until its state is READY again.
 */
public class ZipArchive {

    private final ZipFile zipFile;

    public final ZipProgress progressMonitor = new ZipProgress();

    /** The same monitor as progressMonitor. */
    public final ZipProgress progress = progressMonitor;

    public boolean runInThread;

    public ZipArchive(String path) {
        this(new File(path), null);
    }

    public ZipArchive(File file, char[] password) {
        this.zipFile = new ZipFile(file, password);
    }

    public ZipProgress getProgressMonitor() {
        return progressMonitor;
    }

    public ZipProgress getProgress() {
        return progress;
    }

    public boolean getRunInThread() {
        return runInThread;
    }

    public void setRunInThread(boolean runInThread) {
        this.runInThread = runInThread;
    }

    /** True when the file exists and is a readable zip archive. */
    public boolean isValidZipFile() {
        return zipFile.isValidZipFile();
    }

    /** The same check as isValidZipFile (template import). */
    public boolean isValid() {
        return zipFile.isValidZipFile();
    }

    /** True when the archive's entries are password protected. */
    public boolean isEncrypted() throws ZipException {
        return zipFile.isEncrypted();
    }

    private char[] password;

    /** The password last given for an encrypted archive (null when none was given). */
    public char[] getPassword() {
        return password;
    }

    /** The password extractAll uses for an encrypted archive. */
    public void setPassword(char[] password) {
        this.password = password;
        zipFile.setPassword(password);
    }

    /** The archive file on disk. */
    public File getFile() {
        return zipFile.getFile();
    }

    /**
     * Unpacks every entry into destination (made when missing). Without runInThread a failure is
     * thrown as an IllegalStateException holding zip4j's ZipException.
     */
    public void extractAll(String destination) {
        progressMonitor.start();
        if (!runInThread) {
            try {
                zipFile.extractAll(destination);
            } catch (ZipException e) {
                progressMonitor.finish(ZipResult.ERROR, e);
                throw new IllegalStateException(e);
            }
            progressMonitor.finish(ZipResult.SUCCESS, null);
            return;
        }
        Thread worker = new Thread(() -> {
            ProgressMonitor monitor = zipFile.getProgressMonitor();
            Thread watcher = new Thread(() -> {
                while (progressMonitor.state == zipprogress.ZipState.BUSY) {
                    synchronized (progressMonitor) {
                        if (progressMonitor.state == zipprogress.ZipState.BUSY) {
                            progressMonitor.percentDone = monitor.getPercentDone();
                        }
                    }
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }, "zip-archive-progress");
            watcher.setDaemon(true);
            watcher.start();
            try {
                zipFile.extractAll(destination);
                synchronized (progressMonitor) {
                    progressMonitor.finish(ZipResult.SUCCESS, null);
                }
            } catch (Exception e) {
                synchronized (progressMonitor) {
                    progressMonitor.finish(ZipResult.ERROR, e);
                }
            }
        }, "zip-archive-extract");
        worker.setDaemon(true);
        worker.start();
    }
}
