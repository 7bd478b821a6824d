/*
 * Runs two image requests as one, with the next request as a fallback that starts only after the
 * first fails. The object is a request to its parent and also the coordinator its two children
 * call back. begin starts the first child. A failure from any child other than the next starts the
 * next one, and a failure of the next is passed up as a failure of the whole pair. Most methods
 * read or change the two states under the shared requestLock, and ask the parent, when there is
 * one, before granting a child's request. firstRequest and nextRequest are used without null
 * checks, so both must be set before begin or any status query.
 */
package app.request;

public final class CoordinatedRequest implements RequestCoordinator, ImageRequest {
    /**
     * May be null; this object is then its own root, and every parent check is skipped as if
     * granted.
     */
    public final RequestCoordinator parent;
    public volatile ImageRequest firstRequest;
    public volatile ImageRequest nextRequest;
    public final Object requestLock;
    public RequestState firstState;
    public RequestState nextState;

    /**
     * Both states start CLEARED, so isCleared is true until begin runs.
     */
    public CoordinatedRequest(Object requestLock, RequestCoordinator parent) {
        super();
        RequestState cleared = RequestState.CLEARED;
        this.firstState = cleared;
        this.nextState = cleared;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public final boolean hasAnyResource() {
        synchronized(this.requestLock) {
            return this.firstRequest.hasAnyResource() || this.nextRequest.hasAnyResource();
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized(this.requestLock) {
            return this.firstState == RequestState.CLEARED && this.nextState == RequestState.CLEARED;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized(this.requestLock) {
            // Success of either child counts, since a finished fallback stands in for the first
            // result.
            return this.firstState == RequestState.SUCCESS || this.nextState == RequestState.SUCCESS;
        }
    }

    @Override
    public final void clear() {
        synchronized(this.requestLock) {
            this.firstState = RequestState.CLEARED;
            this.firstRequest.clear();
            // The first child is always cleared; the next is cleared only once it has left
            // CLEARED, so an unused fallback is not touched.
            if (this.nextState != RequestState.CLEARED) {
                this.nextState = RequestState.CLEARED;
                this.nextRequest.clear();
            }

        }
    }

    // A failed first request starts the next one; a failed next request is reported to the parent.
    @Override
    public final void onRequestFailed(ImageRequest request) {
        synchronized(this.requestLock) {
            // Any caller other than the next child is taken as the first. Example: the first fails
            // while next is CLEARED, so firstState becomes FAILED, nextState becomes RUNNING and
            // the next child begins. A repeated failure call finds it RUNNING and does not begin
            // it again.
            if (!request.equals(this.nextRequest)) {
                this.firstState = RequestState.FAILED;
                if (this.nextState != RequestState.RUNNING) {
                    this.nextState = RequestState.RUNNING;
                    this.nextRequest.begin();
                }
            } else {
                this.nextState = RequestState.FAILED;
                // The parent is told about this pair, not the child, and only once the fallback
                // has failed too.
                if (this.parent != null) {
                    this.parent.onRequestFailed(this);
                }
            }

        }
    }

    @Override
    public final boolean isEquivalentTo(ImageRequest other) {
        // Pairs match only child by child, first with first and next with next; this check does
        // not take the lock.
        if (other instanceof CoordinatedRequest) {
            CoordinatedRequest otherRequest = (CoordinatedRequest)other;
            return this.firstRequest.isEquivalentTo(otherRequest.firstRequest) && this.nextRequest.isEquivalentTo(otherRequest.nextRequest);
        } else {
            return false;
        }
    }

    @Override
    public final void onRequestSuccess(ImageRequest request) {
        synchronized(this.requestLock) {
            if (request.equals(this.firstRequest)) {
                this.firstState = RequestState.SUCCESS;
            } else if (request.equals(this.nextRequest)) {
                this.nextState = RequestState.SUCCESS;
            }

            // The parent is told even when the request matches neither child.
            if (this.parent != null) {
                this.parent.onRequestSuccess(this);
            }

        }
    }

    @Override
    public final boolean canNotifyCleared(ImageRequest request) {
        synchronized(this.requestLock) {
            return this.parent == null || this.parent.canNotifyCleared(this);
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        synchronized(this.requestLock) {
            RequestCoordinator root;
            if (this.parent != null) {
                root = this.parent.getRoot();
            } else {
                root = this;
            }

            return root;
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(ImageRequest request) {
        synchronized(this.requestLock) {
            // Only the first child may report status changes, and then only if the parent also
            // allows it.
            return (this.parent == null || this.parent.canNotifyStatusChanged(this)) && request.equals(this.firstRequest);
        }
    }

    @Override
    public final void begin() {
        synchronized(this.requestLock) {
            // A second begin while RUNNING does nothing. After pause the state is PAUSED, so begin
            // restarts the first child, but it never restarts the next.
            if (this.firstState != RequestState.RUNNING) {
                this.firstState = RequestState.RUNNING;
                this.firstRequest.begin();
            }

        }
    }

    @Override
    public final boolean isRunning() {
        synchronized(this.requestLock) {
            return this.firstState == RequestState.RUNNING || this.nextState == RequestState.RUNNING;
        }
    }

    @Override
    public final boolean canSetResource(ImageRequest request) {
        synchronized(this.requestLock) {
            boolean result;
            // The parent's veto is checked first. While the first child has not failed, only it
            // may set a resource. After it fails, only the next child may, and only once that
            // child is SUCCESS or FAILED; a next child still RUNNING gets false.
            if (this.parent != null && !this.parent.canSetResource(this)) {
                result = false;
            } else if (this.firstState != RequestState.FAILED) {
                if (!request.equals(this.firstRequest)) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                if (!request.equals(this.nextRequest)) {
                    return false;
                }

                if (this.nextState != RequestState.SUCCESS && this.nextState != RequestState.FAILED) {
                    result = false;
                } else {
                    result = true;
                }
            }

            return result;
        }
    }

    @Override
    public final void pause() {
        synchronized(this.requestLock) {
            // Only RUNNING children are paused, so cleared, failed or finished children keep their
            // state.
            if (this.firstState == RequestState.RUNNING) {
                this.firstState = RequestState.PAUSED;
                this.firstRequest.pause();
            }

            if (this.nextState == RequestState.RUNNING) {
                this.nextState = RequestState.PAUSED;
                this.nextRequest.pause();
            }

        }
    }
}
