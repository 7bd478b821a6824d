/*
 * A result carrying an int progress; two Loading values are equal when their progress matches, and
 * the hash is Integer.hashCode of the progress.
 */
package app.result;

import text.StringFormatter;

public final class Loading extends Result {
    public final int progress;

    public Loading(int progress) {

        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loading)) {
            return false;
        }
        Loading loading = (Loading)other;
        if (this.progress != loading.progress) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        // StringFormatter builds the text from the "Loading(progress=" prefix, the progress value
        // and ")"; a progress of 40 gives "Loading(progress=40)".
        return StringFormatter.appendWithSuffix(new StringBuilder("Loading(progress="), this.progress, ")");
    }
}
