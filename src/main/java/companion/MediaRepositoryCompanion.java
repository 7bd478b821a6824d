/*
 * Hands out the one MediaRepository of the process, kept in MediaRepository.instance and built on
 * the application context the first time any accessor runs. Every accessor returns getInstance's
 * result, so all of them give the same object and can be called in any order.
 */
package companion;

import android.content.Context;

import com.synerix.android.mvmaker.mveditor.data.MediaRepository;

/**
 * The shared MediaRepository: every accessor gives the one repository of the process, creating it
 * (on the application context) on first use.
 */
public final class MediaRepositoryCompanion {

    public final int kind;

    public MediaRepositoryCompanion(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the static field once without locking for the usual case; when it is null, the check
     * is repeated under the lock so callers racing on first use build only one repository.
     */
    public MediaRepository getInstance(Context context) {
        MediaRepository existing = MediaRepository.instance;
        if (existing != null) {
            return existing;
        }
        synchronized (this) {
            if (MediaRepository.instance == null) {
                MediaRepository.instance = new MediaRepository(context.getApplicationContext());
            }
            return MediaRepository.instance;
        }
    }

    /**
     * Like the accessors below, this returns getInstance's result unchanged; none of them resets,
     * releases or re-creates the repository.
     */
    public MediaRepository getAppDatabase(Context context) {
        return getInstance(context);
    }

    public MediaRepository acquire(Context context) {
        return getInstance(context);
    }

    public MediaRepository release(Context context) {
        return getInstance(context);
    }

    public MediaRepository refresh(Context context) {
        return getInstance(context);
    }

    public MediaRepository initialize(Context context) {
        return getInstance(context);
    }

    public MediaRepository init(Context context) {
        return getInstance(context);
    }

    public MediaRepository prepare(Context context) {
        return getInstance(context);
    }
}
